// Stand-in for the Smaato SDK (not the real SDK): builds the html of a rich media ad; adds a script tag.
package com.smaato.sdk.richmedia.util;

public class RichMediaHtmlUtils {
    public static void c(StringBuilder html, String scriptUrl) {
        html.append("<script src=\"").append(scriptUrl).append("\"></script>");
    }
}
