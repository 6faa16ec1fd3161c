// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class MediaFile {
    /** Builds the value step by step. */
    public static class Builder {
        private String id;
        private Integer bitrate;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
            return this;
        }

    }
}
