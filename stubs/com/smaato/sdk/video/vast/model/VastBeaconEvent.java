// Stand-in for the Smaato SDK (not the real SDK): the beacon events of a VAST ad; only the one the app fires.
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIEWABLE_IMPRESSION
}
