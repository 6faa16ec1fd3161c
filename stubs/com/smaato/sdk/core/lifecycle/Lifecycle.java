// Stand-in for the Smaato SDK (not the real SDK): a lifecycle its ad views watch; only the observer type the app names.
package com.smaato.sdk.core.lifecycle;

public interface Lifecycle {
    /** Hears the lifecycle's steps. */
    interface Observer {
    }
}
