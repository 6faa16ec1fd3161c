// Stand-in for AppLovin (not the real SDK): a callback type of the SDK (obfuscated name kept).
package com.applovin.impl;

public interface r4_2 {
}
