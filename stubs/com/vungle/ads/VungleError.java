// Stand-in for Vungle/Liftoff (not the real SDK): an error of the SDK.
package com.vungle.ads;

public class VungleError {
}
