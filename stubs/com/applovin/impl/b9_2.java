// Stand-in for AppLovin (not the real SDK): the flags of an SDK event (obfuscated name kept).
package com.applovin.impl;

public class b9_2 {
}
