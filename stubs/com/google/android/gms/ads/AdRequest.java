// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app
// calls, so that its code runs. It loads and shows no real ads.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
