// Stand-in for Huawei's reward ad on a network that always fills: a load succeeds; a show of a loaded
// ad opens it, rewards and closes it after a short display, after which it is no longer loaded; a
// show of an ad that is not loaded fails. Answers arrive on the main looper.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private static final long DISPLAY_MILLIS = 1000;
    private static final int ERROR_NOT_LOADED = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        main.post(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            main.post(() -> listener.onRewardAdFailedToShow(ERROR_NOT_LOADED));
            return;
        }
        loaded = false;
        main.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
        });
        main.postDelayed(listener::onRewardAdClosed, DISPLAY_MILLIS);
    }
}
