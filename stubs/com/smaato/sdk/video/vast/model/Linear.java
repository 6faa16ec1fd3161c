// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class Linear {
    /** Builds the value step by step. */
    public static class Builder {
        private String skipOffset;

        public Builder setSkipOffset(String skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }

    }
}
