// Stand-in for Huawei's interstitial ad on a network that always fills: a load succeeds, and a show
// opens the ad, then closes it after a short display. Answers arrive on the main looper.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final long DISPLAY_MILLIS = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private String adId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        main.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "show " + adId);
        loaded = false;
        main.post(listener::onAdOpened);
        main.postDelayed(listener::onAdClosed, DISPLAY_MILLIS);
    }
}
