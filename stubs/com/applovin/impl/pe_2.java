// Stand-in for AppLovin (not the real SDK): a value of the SDK's internals (obfuscated name kept).
package com.applovin.impl;

public class pe_2 {
}
