// Stand-in for the GDT (Tencent) ad SDK's video play options.
package com.qq.e.ads.cfg;

public class VideoOption {

    private boolean autoPlayMuted = true;

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {

        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        /**
         * Ignored here; the built option keeps only autoPlayMuted.
         */
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
