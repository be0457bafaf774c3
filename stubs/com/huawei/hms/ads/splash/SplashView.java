// Stand-in for Huawei's splash ad view on a network that always fills: a load shows a solid
// placeholder with the app's name, then dismisses it after a short display. Answers arrive on the
// main looper. A test may set silent, for a network that never answers.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private static final long DISPLAY_MILLIS = 3000;
    public static boolean silent;
    private int mediaNameResId;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoResId(int logoResId) {
        setForeground(getContext().getDrawable(logoResId));
        setForegroundGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setMediaNameResId(int mediaNameResId) {
        this.mediaNameResId = mediaNameResId;
    }

    /**
     * Ignored; the SDK uses it for a video ad's sound.
     */
    public void setAudioFocusType(int audioFocusType) {
    }

    /**
     * adId and orientation are ignored, unlike in the SDK.
     */
    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        if (silent) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            TextView ad = new TextView(getContext());
            ad.setText(mediaNameResId);
            ad.setTextColor(Color.WHITE);
            ad.setTextSize(32);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
        });
        main.postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
