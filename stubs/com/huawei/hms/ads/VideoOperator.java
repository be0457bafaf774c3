// Stand-in for Huawei's video controller of a native ad: the stand-in ads carry no video.
package com.huawei.hms.ads;

public class VideoOperator {
    private VideoLifecycleListener listener;

    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        // Kept but never called, since these ads carry no video; the SDK calls it as video plays.
        this.listener = listener;
    }

    public static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
