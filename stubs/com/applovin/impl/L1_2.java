// Stand-in for the ads/messaging SDK internals (not the real SDK; obfuscated name kept): the step that turns on
// notification delegation to this app. There is no messaging server here, so nothing can be delegated: it records
// the wanted setting and completes the task with null.
package com.applovin.impl;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public class L1_2 implements Runnable {
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource completion;

    public L1_2(Context context, boolean enabled, TaskCompletionSource completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true).apply();
        completion.trySetResult(null);
    }

    public boolean isEnabled() { return enabled; }
}
