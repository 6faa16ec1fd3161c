// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class Creative {
    /** Builds the value step by step. */
    public static class Builder {
        private Integer sequence;
        private String adId;

        public Builder setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

    }
}
