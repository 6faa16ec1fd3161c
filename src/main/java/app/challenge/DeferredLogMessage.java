/*
 * A Function0 whose kind selects one action or one of three log strings over a single text value.
 * Kind 0 treats the text as a URL: it records in ChallengeWebManager whether an account is signed
 * in and subscribes that class's dispatcher to account updates. When an account is present, it
 * also sets up the shared web view and loads the URL in it. Every other kind only returns a
 * message string.
 */
package app.challenge;

import android.webkit.WebView;

import app.core.suppliers.AccountManager;
import app.parse.ActionTask;
import app.parse.LogMessageThunk;

import events.EventBus;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.firebase.MyFirebaseMessagingService;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;


public final class DeferredLogMessage implements Function0 {
    public final int kind;
    public final String text;

    public DeferredLogMessage(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ends up holding Unit on success or a Result.Failure wrapping the thrown error, in the
        // same way as Kotlin's runCatching.
        Object failure;
        String str = this.text;
        switch (this.kind) {
            case 0:
                try {
                    // With no current account, enabled is false and the web view is neither set up
                    // nor loaded below; the observer is still added either way.
                    ChallengeWebManager.enabled = AccountManager.INSTANCE.getCurrentAccount() != null;
                    AccountManager.INSTANCE.getAccountUpdates().addObserver(ChallengeWebManager.dispatcher);
                    if (ChallengeWebManager.enabled) {
                        ChallengeWebManager.initWebView();
                        WebView webView = ChallengeWebManager.webView;
                        // initWebView can leave webView null; then no log task is queued and no
                        // URL is loaded.
                        if (webView != null) {
                            EventBus.taskExecutor.execute(new LogMessageThunk(str, 1));
                            webView.loadUrl(str);
                        }
                    }
                    failure = Unit.INSTANCE;
                } catch (Throwable th) {
                    failure = ResultKt.createFailure(th);
                }
                // Any Throwable from the steps above, including one from initWebView or loadUrl,
                // is kept here instead of propagating. The caller always gets Unit, and an error
                // is handed to an ActionTask posted on the task executor.
                Throwable error = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
                if (error == null) {
                    return Unit.INSTANCE;
                }
                EventBus.taskExecutor.post(new ActionTask(error, 1));
                return Unit.INSTANCE;
            case 1:
                return "isLocalUriFileExist: filePath: " + str;
            case 2:
                int serviceState = MyFirebaseMessagingService.serviceState;
                return "onMessageSent: " + str;
            // Kind 3 and any kind outside 0 to 2 return this line.
            default:
                return "getNextPriorityDialog: key: " + str;
        }
    }
}
