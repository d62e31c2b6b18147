// Stand-in for the AppLovin MAX SDK class of the same name (the SDK is not served here). There is
// no ad network: loadAd() answers on the main looper, after it has returned, with a placeholder
// MaxNativeAdView whose click is reported as an ad click. After destroy() nothing is reported.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            MaxAd ad = new MaxAd();
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.setOnClickListener(v -> listener.onNativeAdClicked(ad));
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /** Nothing is held for an ad here, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    /** Drops the listener, and with it the activity, so no later answer reaches it. */
    public void destroy() {
        listener = null;
    }
}
