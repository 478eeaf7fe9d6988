// Stand-in for the Facebook Audience Network ad SDK, which is not served here: only the members
// this app calls, so that its code runs. It loads and shows no real ads.
package com.facebook.ads;

import android.view.View;

public class NativeAd implements Ad {
    private final String title;
    private AdListener listener;
    private View registered;

    /**
     * Takes only a title; the SDK's NativeAd takes a Context and a placement id and gets its title
     * once loaded.
     */
    NativeAd(String title) {
        this.title = title;
    }

    public String getAdTitle() {
        return title;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** A tap on the view then reaches the ad listener's onAdClicked. */
    public void registerViewForInteraction(View view) {
        registered = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (registered != null) {
            registered.setOnClickListener(null);
            registered = null;
        }
    }
}
