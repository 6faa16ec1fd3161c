// Stand-in for AppLovin (not the real SDK): the SDK's crash data (obfuscated name kept); only the report type the app names.
package com.applovin.impl.sdk;

public class e_2 {
    /** One crash report. */
    public static class b_2 {
    }
}
