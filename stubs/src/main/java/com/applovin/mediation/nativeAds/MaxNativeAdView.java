// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): a native ad view is a plain FrameLayout (inflatable from a layout).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }

    public MaxNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app's own ad layout, inflated into this view. */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        // Only the layout is inflated; no title, body or other asset views are looked up or filled
        // as the real SDK does.
        LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
    }
}
