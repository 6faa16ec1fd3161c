// Stand-in for the Smaato SDK (not the real SDK): reads a VAST static resource (obfuscated member name kept).
package com.smaato.sdk.video.vast.parser;

public class StaticResourceParser {
    /** The static resource's content: its text without surrounding white space. */
    public static String b(String text) {
        return text.trim();
    }
}
