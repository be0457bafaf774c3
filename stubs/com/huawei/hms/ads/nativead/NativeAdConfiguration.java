// Stand-in for Huawei's native ad request options; the stand-in network reads only the
// custom-dislike choice.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/**
 * Only the custom-dislike choice is kept; unlike Huawei's builder, the video, multi-image and
 * choices-position setters ignore their arguments.
 */
public class NativeAdConfiguration {
    final boolean customDislike;

    private NativeAdConfiguration(boolean customDislike) {
        this.customDislike = customDislike;
    }

    public static class Builder {
        private boolean customDislike;

        public Builder setVideoConfiguration(VideoConfiguration configuration) {
            return this;
        }

        public Builder setRequestCustomDislikeThisAd(boolean customDislike) {
            this.customDislike = customDislike;
            return this;
        }

        public Builder setRequestMultiImages(boolean multiImages) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration(customDislike);
        }
    }
}
