// Stand-in for the Smaato SDK (not the real SDK): parses VAST beacons; keeps the errors it is handed in the list.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastBeaconParser {
    @SuppressWarnings("unchecked")
    public static void a(VastBeaconParser parser, ArrayList errors, Exception error) {
        errors.add(error);
    }
}
