// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the Privacy Sandbox topics of the user.
package net.pubnative.lite.sdk.provider;

import java.util.List;

public interface TopicProvider {
    interface Callback {
        void onResult(List list);
    }
}
