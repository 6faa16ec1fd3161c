// Stand-in for Vungle/Liftoff (not the real SDK): the ad loader (obfuscated name kept); counts finished asset downloads.
package com.vungle.ads.internal.load;

public class c_2 {
    private int downloads;

    void onDownloaded(com.vungle.ads.internal.downloader.c_2 download) {
        downloads++;
    }

    private boolean timedOut;

    /** The load ran out of time. */
    public static void a(c_2 loader) {
        loader.timedOut = true;
    }

    public boolean isTimedOut() { return timedOut; }

    public int getDownloads() { return downloads; }
}
