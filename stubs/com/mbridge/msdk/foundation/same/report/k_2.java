// Stand-in for Mintegral (not the real SDK): a report request of the SDK (obfuscated name kept) and its builder.
package com.mbridge.msdk.foundation.same.report;

public class k_2 {
    public final String url;

    private k_2(String url) {
        this.url = url;
    }

    /** Builds a request for the url. */
    public static class a_2 {
        private final String url;

        public a_2(String url) {
            this.url = url;
        }

        public k_2 a() {
            return new k_2(url);
        }
    }
}
