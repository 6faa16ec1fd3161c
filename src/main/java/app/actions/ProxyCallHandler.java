/*
 * Handles one input per kind and always returns Unit: kind 0 ignores its Long and resets
 * RewardState, while any other kind casts its input to UserAccount and runs a login check, a read
 * of the active download request and a remote-config lookup.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import account.db.UserAccount;

import app.downloads.MediaDownloader;

import app.immersive.DestroyListenerRegistry;

import app.util.RemoteConfig;

import app.core.WebViewUtils;

public final class ProxyCallHandler implements Function1 {
    public final int kind;

    public ProxyCallHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                Long value = (Long) input;
                RewardState.reset();
                return Unit.INSTANCE;
            }
            default: {
                UserAccount account = (UserAccount) input;
                WebViewUtils.INSTANCE.isLoggedIn();
                DestroyListenerRegistry registry = MediaDownloader.activeRequest;
                RemoteConfig.getConfig("proxy_call_name", "").length();
                return Unit.INSTANCE;
            }
        }
    }
}
