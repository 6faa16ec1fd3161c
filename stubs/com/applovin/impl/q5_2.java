// Stand-in for AppLovin (not the real SDK): a callback of the SDK's internals (obfuscated name kept).
package com.applovin.impl;

public class q5_2 {
}
