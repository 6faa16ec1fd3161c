// Stand-in for Vungle/Liftoff (not the real SDK): hears how an asset download ended.
package com.vungle.ads.internal.downloader;

public interface a_2 {
    void onError(c_2 request);
}
