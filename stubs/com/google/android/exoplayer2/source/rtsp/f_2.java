// Stand-in for an obfuscated ExoPlayer RTSP internal (not the real library; exoplayer-rtsp is not on the class path):
// a keep-alive sender of an RTSP session; m sends the next keep-alive while the session is open.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public boolean closed;
    /** Keep-alives sent so far. */
    public int sent;
    public Runnable sender;

    public static void m(f_2 keepAlive) {
        if (keepAlive.closed) {
            return;
        }
        keepAlive.sent++;
        if (keepAlive.sender != null) {
            keepAlive.sender.run();
        }
    }
}
