// Stand-in for an obfuscated ExoPlayer RTSP internal (not the real library; exoplayer-rtsp is not on the class path):
// the RTSP client, whose b_2 hears session messages and errors.
package com.google.android.exoplayer2.source.rtsp;

public class d_2 {
    public interface b_2 {
        void onSessionError(Exception error);
    }
}
