// Stand-in for Huawei's native ad from a network that always fills: plain words for its title,
// source and call to action, a plain picture, no video, and the custom-dislike choice its
// configuration asked for.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final boolean customDislike;
    private final VideoOperator videoOperator = new VideoOperator();
    private MediaContent mediaContent = new MediaContent();

    NativeAd(boolean customDislike) {
        this.customDislike = customDislike;
    }

    public String getTitle() {
        return "Sample ad";
    }

    public String getAdSource() {
        return "Stand-in ads";
    }

    public String getCallToAction() {
        return "Open";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public boolean isCustomDislikeThisAdEnabled() {
        return customDislike;
    }

    public List<DislikeAdReason> getDislikeAdReasons() {
        return new ArrayList<>();
    }

    public void destroy() {
        mediaContent = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
