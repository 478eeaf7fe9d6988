// Stand-in for the Facebook Audience Network ad SDK, which is not served here: only the members
// this app calls, so that its code runs. It loads and shows no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Reports its ads loaded on the main thread, then hands out as many ads as it was asked for. */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final int count;
    private int handedOut;
    private Listener listener;

    /**
     * Context and placementId are ignored; the SDK requests ads for that placement.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This stub never reports onAdError.
     */
    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public NativeAd nextNativeAd() {
        if (handedOut == count) {
            return null;
        }
        handedOut++;
        return new NativeAd("Ad " + handedOut);
    }
}
