/*
 * Observer whose kind selects the reaction to a change; the observed value itself is never read.
 * Kind 0 follows account updates: it stores whether an account is signed in, and when none is, it
 * destroys and drops ChallengeWebManager's shared web view. Any other kind posts a ConfigProvider
 * task to TaskRunner.
 */
package app.challenge;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.core.suppliers.AccountManager;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import app.parse.ConfigProvider;
import app.tasks.TaskRunner;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;

public final class ObserverCallback implements Observer {
    public final int kind;

    public ObserverCallback(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                boolean hasAccount = AccountManager.INSTANCE.getCurrentAccount() != null;
                ChallengeWebManager.enabled = hasAccount;
                if (!hasAccount) {
                    WebView webView = ChallengeWebManager.webView;
                    if (webView != null) {
                        // The destroyed view is then cleared from the static field, so later reads
                        // see null rather than an unusable view.
                        webView.destroy();
                    }
                    ChallengeWebManager.webView = null;
                }
                return;
            default:
                ZenroToActivity.Launcher previewDefaults = ZenroToActivity.Launcher;
                TaskRunner.post(new ConfigProvider(11));
                return;
        }
    }
}
