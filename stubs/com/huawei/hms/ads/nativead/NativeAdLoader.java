// Stand-in for Huawei's native ad loader on a network that always fills: each load hands over one
// placeholder native ad on the main looper. A test may set failure, the error code that the next load
// fails with, once.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    public static Integer failure;

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam param) {
        Integer errorCode = failure;
        failure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                builder.adListener.onAdFailed(errorCode);
                return;
            }
            builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.options.customDislike));
            builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();
        private NativeAdConfiguration options = new NativeAdConfiguration.Builder().build();

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            options = configuration;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
