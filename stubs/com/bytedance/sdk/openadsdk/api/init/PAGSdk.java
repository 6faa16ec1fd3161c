// Stand-in for the Pangle SDK (not the real SDK): SDK entry; only the web view lock release the app calls.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {}

    /** Releases the lock the SDK keeps on the shared web view data folder; the stand-in holds none. */
    public static void closeMultiWebViewFileLock() {
    }
}
