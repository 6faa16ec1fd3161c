// Stand-in for the Pangle SDK (not the real SDK): base of the ad requests; only the extra info the app sets.
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

public class PAGRequest {
    private final Map<String, Object> extraInfo = new HashMap<>();

    /** Extra key/value pairs sent along with the request. */
    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo.clear();
        if (extraInfo != null) {
            this.extraInfo.putAll(extraInfo);
        }
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
