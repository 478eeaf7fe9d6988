// Stand-in for the Facebook Audience Network ad SDK, which is not served here: only the members
// this app calls, so that its code runs. It loads and shows no real ads.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows no media: the stand-in's ads have none. */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
    }
}
