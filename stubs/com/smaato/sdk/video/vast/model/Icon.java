// Stand-in for the Smaato SDK (not the real SDK): a part of a VAST ad; only the builder steps the app calls.
package com.smaato.sdk.video.vast.model;

public class Icon {
    /** Builds the value step by step. */
    public static class Builder {
        private String program;
        private String duration;

        public Builder setProgram(String program) {
            this.program = program;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

    }
}
