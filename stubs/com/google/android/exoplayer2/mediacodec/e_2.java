// Stand-in for an obfuscated ExoPlayer internal (not the real library, whose jar has no class of this name): marks a
// codec score provider; the app's handler that implements it adds no method of its own.
package com.google.android.exoplayer2.mediacodec;

public interface e_2 {
}
