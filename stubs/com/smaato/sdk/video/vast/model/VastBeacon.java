// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    /** Builds the value step by step. */
    public static class Builder {
        private String id;
        private String uri;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

    }
}
