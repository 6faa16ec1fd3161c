// Stand-in for the Smaato SDK (not the real SDK): parses VAST InLine elements; keeps the errors it is handed in the list.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class InLineParser {
    @SuppressWarnings("unchecked")
    public static void c(ArrayList errors, Exception error) {
        errors.add(error);
    }
}
