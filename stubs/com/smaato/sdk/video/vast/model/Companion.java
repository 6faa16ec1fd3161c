// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class Companion {
    /** Builds the value step by step. */
    public static class Builder {
        private Float assetWidth;
        private Float assetHeight;

        public Builder setAssetWidth(Float assetWidth) {
            this.assetWidth = assetWidth;
            return this;
        }

        public Builder setAssetHeight(Float assetHeight) {
            this.assetHeight = assetHeight;
            return this;
        }

    }
}
