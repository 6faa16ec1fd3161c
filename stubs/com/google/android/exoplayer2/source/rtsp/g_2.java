// Stand-in for an obfuscated ExoPlayer RTSP internal (not the real library; exoplayer-rtsp is not on the class path):
// the RTSP message channel: a hears its messages, g is set once it is closed; e_2 sends messages on its stream a.
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;

public class g_2 {
    public final d_2.b_2 a;
    public volatile boolean g;

    public g_2(d_2.b_2 listener) {
        this.a = listener;
    }

    public static class e_2 {
        public final OutputStream a;
        public final g_2 outer;

        public e_2(g_2 outer, OutputStream stream) {
            this.outer = outer;
            this.a = stream;
        }
    }
}
