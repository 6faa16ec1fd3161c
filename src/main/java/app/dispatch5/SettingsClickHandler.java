/*
 * Routes a view click to one of eleven actions chosen by the index given at construction, each
 * casting the stored target to the type it expects: it opens info pagers, opens download history,
 * cancels a download, submits feedback through a form post, closes dialogs or reloads a web page.
 * Indices 0 to 9 have their own case and every other value falls to the default. A caller must
 * therefore pair each index with a target of the matching type, or the cast throws
 * ClassCastException. Both feedback paths build the form body inside onClick and pass the request
 * to enqueue with a FeedbackCallback.
 */
package app.dispatch5;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.os.BundleKt;

import com.liulishuo.okdownload.DownloadContext;
import com.smaato.sdk.richmedia.widget.ClosableView;

import app.audio.extract.CallaVio;
import config.visit.ConfigRepoProvider;
import app.db.media.MediaInfo;
import app.download.task.DownloadManager;
import download.task.DownloadTaskVO;
import app.dialog.FeedbackDialog;
import app.dialog.RenameAudioDialog;
import app.dialog.SortDialog;
import app.downloads2.TaskViewHolder;
import app.factory.ApiClientFactory;
import app.feedback.FeedbackCallback;
import app.core.EventTracker;
import app.core.EventTracker;
import app.task.AbstractValueList;
import app.util.AppUtils;
import app.web.WebPageFragment;
import app.binding.AbstractInputBinding;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import notices.Toasts;
import app.host.DialogHost;
import retry.BackoffState;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

// Shared click listener; the action index selects what is done with the target object.
public final class SettingsClickHandler implements View.OnClickListener {
    /**
     * Picks the case in onClick; it must agree with the runtime type of target.
     */
    public final int action;
    public final Object target;

    public SettingsClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the switch for case 6; if the binding or its second input is missing it
        // stays null, and String.valueOf then sends the four-letter text "null" as the contact.
        Editable contactText = null;
        Object obj = this.target;
        switch (this.action) {
        case 0: {
            // The reward pager is built from the claim dialog's own message and reward list.
            ClaimSuccessDialog claimDialog = (ClaimSuccessDialog) obj;
            Context context = claimDialog.getContext();
            ArrayList rewards = claimDialog.getRewards();
            String message = claimDialog.getMessage();
            DialogHost.show(new PagerFragment(context, message, rewards));
            return;
        }
        case 1: {
            Bundle bundle = new Bundle();
            WelfareDialog welfareDialog = (WelfareDialog) obj;
            bundle.putString("from", welfareDialog.getFrom());
            bundle.putString("type", "Batch");
            EventTracker.logEvent("welfare_dialog_click_info", bundle);
            Context context = welfareDialog.activity;
            String titleFormat = context.getString(R.string.art_welfare_batch_info_title);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(...)");
            // The title format gets BackoffState.defaultMaxDelay as its single argument;
            // Arrays.copyOf with length 1 only produces the varargs array.
            String title = String.format(titleFormat, Arrays.copyOf(new Object[]{Integer.valueOf(BackoffState.defaultMaxDelay)}, 1));
            // Three rule lines in display order; only the second is formatted, with
            // BackoffState.defaultMinDelay.
            ArrayList list = new ArrayList<>();
            list.add(context.getString(R.string.art_welfare_batch_info_rule_1));
            String itemFormat = context.getString(R.string.art_welfare_batch_info_rule_2);
            Intrinsics.checkNotNullExpressionValue(itemFormat, "getString(...)");
            list.add(String.format(itemFormat, Arrays.copyOf(new Object[]{Integer.valueOf(BackoffState.defaultMinDelay)}, 1)));
            list.add(context.getString(R.string.art_welfare_batch_info_rule_3));
            DialogHost.show(new PagerFragment(context, title, list));
            return;
        }
        case 2: {
            Object pendingLoader = PersonalActivity.Companion.getPendingLoader();
            PersonalActivity activity = (PersonalActivity) obj;
            EventTracker.logEvent("personal_click_history", activity.analyticsParams);
            // Clears the visit repository's visited flag before opening history, the same step
            // action 5 takes from the browser screen.
            ConfigRepoProvider.getVisitRepo().setVisited(false);
            activity.startActivity(new Intent(activity, DownloadHistoryActivity.class));
            return;
        }
        case 3:
            // Passes the target and the clicked view to a static method of ClosableView.
            ClosableView.a((ClosableView) obj, view);
            return;
        case 4: {
            DownloadTaskVO task = ((TaskViewHolder) obj).getCurrentTask();
            // A holder with no bound task ignores the click.
            if (task != null) {
                DownloadManager.Companion companion = DownloadManager.companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                DownloadManager manager = companion.getInstance(context);
                DownloadContext downloadContext = task.getDownloadContext();
                // Only a task that has a download context is stopped; stopping comes before
                // deleteTask, so the transfer is halted before the task is removed.
                if (downloadContext != null) {
                    downloadContext.stop();
                }

                manager.deleteTask(task, true);
                MediaInfo mediaInfo = task.getMediaInfo();
                // Audio tasks also drop their stored extraction result, keyed by the media source,
                // and log the cancel event; other media types skip this.
                if (Intrinsics.areEqual(mediaInfo.type, "audio")) {
                    CallaVio.extractResults.remove(mediaInfo.source);
                    EventTracker.logEvent("click_extraction_cancel", null);
                }
            }

            return;
        }
        case 5: {
            int startValue = BrowserActivity.START_VALUE;
            Pair[] pairs = new Pair[1];
            BrowserActivity activity = (BrowserActivity) obj;
            String from = activity.fromSource;
            pairs[0] = new Pair<>("from", from);
            // The event carries the browser activity's fromSource under "from", whereas action 2
            // sends the personal screen's prepared parameters.
            EventTracker.logEvent("browser_click_history", BundleKt.bundleOf(pairs));
            ConfigRepoProvider.getVisitRepo().setVisited(false);
            activity.startActivity(new Intent(activity, DownloadHistoryActivity.class));
            return;
        }
        case 6: {
            FeedbackActivity activity = (FeedbackActivity) obj;
            AbstractInputBinding binding = activity.getBinding();
            EditText inputOne;
            Editable text;
            if (binding != null && (inputOne = binding.inputOne) != null) {
                text = inputOne.getText();
            } else {
                text = null;
            }

            // TextUtils.isEmpty is true for null or zero length, so a missing binding also gets
            // the empty-feedback toast; text made only of spaces still passes.
            if (TextUtils.isEmpty(text)) {
                Toasts.showToastText(activity, activity.getString(R.string.k_feedback_empty));
            } else {
                AbstractInputBinding progressBinding = activity.getBinding();
                if (progressBinding != null) {
                    View progress = progressBinding.progress;
                    if (progress != null) {
                        // 0 is View.VISIBLE, so the progress view appears before the request is
                        // sent.
                        progress.setVisibility(0);
                    }
                }

                Intent intent = activity.getIntent();
                BaseBundle extras;
                Integer starCount;
                if (intent != null && (extras = intent.getExtras()) != null) {
                    // Bundle.getInt returns 0 for a missing key, so whenever the intent has any
                    // extras a rating is sent, as 0 if no starCount was passed; it is left out
                    // only when there are no extras.
                    starCount = extras.getInt("starCount");
                } else {
                    starCount = null;
                }

                Lazy clientLazy = ApiClientFactory.clientLazy;
                AbstractInputBinding descBinding = activity.getBinding();
                EditText descInput;
                Editable descText;
                // The description is read again from the same input that passed the emptiness
                // check above.
                if (descBinding != null && (descInput = descBinding.inputOne) != null) {
                    descText = descInput.getText();
                } else {
                    descText = null;
                }

                String description = String.valueOf(descText);
                AbstractInputBinding contactBinding = activity.getBinding();
                if (contactBinding != null) {
                    EditText inputTwo = contactBinding.inputTwo;
                    if (inputTwo != null) {
                        contactText = inputTwo.getText();
                    }
                }

                String contact = String.valueOf(contactText);
                // The callback gets the activity and the value 4; case 9 passes its dialog and 6
                // instead.
                FeedbackCallback callback = new FeedbackCallback(activity, 4);
                // Fields in order: contact, description, a fixed build string, device model,
                // language, SDK level, a fixed package string and, when present, the rating.
                okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
                form.add("entry.762846736", contact);
                form.add("entry.737237145", description);
                form.add("entry.1837955467", "7.2.1.4");
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                form.add("entry.342339258", model);
                String language = Locale.getDefault().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                form.add("entry.1135056421", language);
                form.add("entry.616285179", String.valueOf(Build.VERSION.SDK_INT));
                form.add("entry.1674807304", "instagram.video.downloader.story.saver.ig.insaver");
                if (starCount != null) {
                    form.add("entry.2067620081", starCount.toString());
                }

                // The request is passed to enqueue with the callback, and onClick returns without
                // waiting for a reply.
                ApiClientFactory.getClient()
                        .postForm("https://docs.google.com/forms/u/0/d/e/RATING_FEEDBACK_FORM_ID/formResponse",
                        form.build()).enqueue(callback);
            }

            return;
        }
        case 7:
            ((SortDialog) obj).dismissDialog();
            return;
        case 8: {
            // The rename-cancel event is logged before the dialog is dismissed.
            EventTracker.logEvent("music_rename_cancel", null);
            DialogHost.dismiss((RenameAudioDialog) obj);
            return;
        }
        case 9: {
            FeedbackDialog dialog = (FeedbackDialog) obj;
            String description = dialog.getBinding().descInput.getText().toString();
            String contact = dialog.getBinding().contactInput.getText().toString();
            // An empty description submits nothing and shows no message, unlike case 6, which
            // shows a toast.
            if (!TextUtils.isEmpty(description)) {
                EventTracker.logEvent("feedback_submit", null);
                Lazy clientLazy = ApiClientFactory.clientLazy;
                Intrinsics.checkNotNullExpressionValue(dialog.getContext(), "getContext(...)");
                FeedbackCallback callback = new FeedbackCallback(dialog, 6);
                Intrinsics.checkNotNullParameter(description, "desc");
                // Fields in order: language, country code, a fixed build string, model, SDK level,
                // Android ID, description, then contact.
                okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
                String language = Locale.getDefault().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                form.add("entry.1489945706", language);
                form.add("entry.419811893", AppUtils.INSTANCE.getCountryCode());
                form.add("entry.549618740", "7.2.1.4");
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                form.add("entry.1072708044", model);
                form.add("entry.1131213102", String.valueOf(Build.VERSION.SDK_INT));
                String androidId = EventTracker.getAndroidID();
                Intrinsics.checkNotNullExpressionValue(androidId, "<get-androidID>(...)");
                form.add("entry.878725615", androidId);
                form.add("entry.861685392", description);
                // The contact falls back to an empty string rather than null.
                form.add("entry.1849706667", contact == null ? "" : contact);
                ApiClientFactory.getClient()
                        .postForm("https://docs.google.com/forms/u/0/d/e/DIALOG_FEEDBACK_FORM_ID/formResponse",
                        form.build()).enqueue(callback);
            }
            return;
        }
        default: {
            // The default also covers every index above 9 and any negative one; it reloads the
            // fragment's WebView only when one exists.
            WebView webView = ((WebPageFragment) obj).webView;
            if (webView != null) {
                webView.reload();
            }

            return;
        }
        }
    }
}
