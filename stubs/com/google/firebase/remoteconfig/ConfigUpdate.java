// Stand-in for Firebase Remote Config (not the real SDK): the keys changed by a config update.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
