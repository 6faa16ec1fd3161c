// Stand-in for Firebase Remote Config (not the real SDK): the fetch handler (obfuscated name kept); a_2 = the
// response of one fetch. There is no server here, so no fetch ever answers.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    /** The response of one fetch. */
    public static class a_2 {
    }
}
