// Stand-in for Vungle/Liftoff (not the real SDK): the asset downloader (obfuscated name kept).
package com.vungle.ads.internal.downloader;

public class b_2 {
    /** Tells the listener the download failed. */
    public static void a(b_2 downloader, c_2 request, a_2 listener) {
        listener.onError(request);
    }
}
