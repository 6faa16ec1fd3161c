// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class Wrapper {
    /** Builds the value step by step. */
    public static class Builder {
        private java.util.List adVerifications;

        public Builder setAdVerifications(java.util.List adVerifications) {
            this.adVerifications = adVerifications;
            return this;
        }

    }
}
