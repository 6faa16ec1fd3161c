// Stand-in for Vungle/Liftoff (not the real SDK): an asset download (obfuscated name kept).
package com.vungle.ads.internal.downloader;

public class c_2 {
}
