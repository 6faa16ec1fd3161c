// Stand-in for AppLovin (not the real SDK): an ad task of the SDK (obfuscated name kept).
package com.applovin.impl;

public class j4_2 {
}
