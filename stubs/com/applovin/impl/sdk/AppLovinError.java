// Stand-in for AppLovin (not the real SDK): an SDK error with its code.
package com.applovin.impl.sdk;

public class AppLovinError {
    private final int code;

    public AppLovinError(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
}
