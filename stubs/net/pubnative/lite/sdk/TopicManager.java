// Stand-in for Verve HyBid (net.pubnative, not the real SDK): keeps the Privacy Sandbox topics the SDK sends with requests.
package net.pubnative.lite.sdk;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {
    private final List<Object> topics = new ArrayList<>();

    /** The topics were read. */
    public static void a(TopicManager manager, List list) {
        manager.topics.clear();
        if (list != null) manager.topics.addAll(list);
    }

    public List<Object> getTopics() { return new ArrayList<>(topics); }
}
