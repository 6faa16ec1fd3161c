// Stand-in for the Smaato SDK (not the real SDK): parses VAST verifications; adds a parsed result to its list.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VerificationParser {
    @SuppressWarnings("unchecked")
    public static void g(List results, List errors, ParseResult result) {
        results.add(result);
    }
}
