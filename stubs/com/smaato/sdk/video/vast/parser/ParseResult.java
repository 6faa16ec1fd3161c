// Stand-in for the Smaato SDK (not the real SDK): the result of parsing a VAST part.
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
