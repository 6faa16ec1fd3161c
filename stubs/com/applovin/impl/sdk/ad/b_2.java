// Stand-in for AppLovin (not the real SDK): an ad of the SDK (obfuscated name kept); its mapping steps
// keep the value they are given.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;
import org.json.JSONArray;

public class b_2 {
    public static Object H(b_2 ad, tl value) {
        return value;
    }

    public static Object B(tl value) {
        return value;
    }

    public static Object G(tl value) {
        return value;
    }

    public static Object I(tl value) {
        return value;
    }

    public static Object M(b_2 ad, JSONArray array) {
        return array;
    }

    public static Object O(tl value) {
        return value;
    }

    public static Object F(b_2 ad, tl value) {
        return value;
    }
}
