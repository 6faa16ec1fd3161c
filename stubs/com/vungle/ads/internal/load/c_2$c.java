// Stand-in for Vungle/Liftoff (not the real SDK): helpers of the ad loader c_2 (obfuscated names kept).
package com.vungle.ads.internal.load;

public class c_2$c {
    private c_2$c() {}

    /** An asset download of the loader finished. */
    public static void b(c_2 loader, com.vungle.ads.internal.downloader.c_2 download) {
        loader.onDownloaded(download);
    }
}
