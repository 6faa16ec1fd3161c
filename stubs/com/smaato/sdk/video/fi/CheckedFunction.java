// Stand-in for the Smaato SDK (not the real SDK): a function of one value that may fail.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
