// Stand-in for the Smaato SDK (not the real SDK): the state of the player when a beacon fires.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
