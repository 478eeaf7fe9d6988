// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app
// calls, so that its code runs. It loads and shows no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the request as the view's tag, where the host can see that an ad was asked for. */
    public void loadAd(AdRequest request) {
        setTag(request);
    }
}
