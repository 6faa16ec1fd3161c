// Stand-in for AppLovin (not the real SDK): an SDK internal value (obfuscated name kept).
package com.applovin.impl;

public class he_2 {
}
