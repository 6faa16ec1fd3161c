// Stand-in for Firebase Remote Config (not the real SDK): the in-memory copy of a config file (pending = the read or
// write under way or done, storage = the file).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public Task<b_2> pending = Tasks.forResult(null);
    public final ConfigStorageClient storage;

    public ConfigCacheClient(ConfigStorageClient storage) {
        this.storage = storage;
    }
}
