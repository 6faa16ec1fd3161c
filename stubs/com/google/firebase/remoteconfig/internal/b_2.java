// Stand-in for Firebase Remote Config (not the real SDK): a set of config values as fetched or activated
// (obfuscated name kept; d = the A/B testing experiments that came with it).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final Map<String, String> configs;
    public final JSONArray d;

    public b_2(Map<String, String> configs, JSONArray abtExperiments) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
        this.d = abtExperiments;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
