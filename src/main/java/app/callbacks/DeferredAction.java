/*
 * Gives one no-argument Kotlin function the behaviour of nineteen deferred actions, chosen by the
 * kind code fixed at construction. Many kinds only build a log message string from the receiver,
 * so the text is produced only when the function is called. The rest run a stored callback, report
 * a cleared selection, reset a layout, fetch advertising-id data on a blocking call, look up a
 * view, read an intent extra or build a PageController. Any throwable raised while a kind runs is
 * rethrown unchanged through sneakyThrow.
 */
package app.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import kotlin.Unit;
import app.adid.AdIdClient;
import app.adid.AdIdFetchCoroutine;
import app.adinfo.AdIdInfo;
import kotlin.jvm.internal.Ref.BooleanRef;
import android.app.Activity;
import android.view.View;
import binding.LayoutContentBinding;
import com.android.billingclient.api.BillingResult;
import com.synerix.android.downloader.familyad.custom.FamilyCustom;
import com.synerix.android.ump.ins.data.InsPostData;
import com.google.android.material.tabs.TabLayout;
import controller.PageController;
import controls.ControlPanel;
import core.BindingFragment;
import following.FollowingListView;
import fragments.ControllerFragment;
import handlers.ActionCallback;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import java.io.File;
import java.util.List;
import app.soldedex.SoldeDex;
import selection.SelectionListener;
import app.timeline.model.InsTimeline;
import app.timeline.model.InsTimelineHighlight;
import app.dispatch5.WelfareContentRenderer;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
	/**
	 * Kinds 0 to 17 have their own cases; any other value builds a PageController.
	 */
	final public int kind;
	final public Object receiver;

	public DeferredAction(Object receiver, int kind) {
		this.kind = kind;
		this.receiver = receiver;
	}

	@Override
	public final Object invoke() {
		try {
			Object target = this.receiver;
			switch (this.kind) {
				case 0: {
					TabLayout.Tab tab = (TabLayout.Tab) target;
					// A null tab produces "position: null" rather than throwing.
					return "onTabSelected: position: " + (tab != null ? Integer.valueOf(tab.getPosition()) : null);
				}
				case 1:
					return "InsSuccessInterceptorTT:: isIntercept: isIntercept: " + ((BooleanRef) target).element;
				case 2:
					return "SoldeDex:: ClientReptile-FreeVideo parse complete: ".concat(String.valueOf((InsPostData) target));
				case 3: {
					ActionCallback onAction = ((ControlPanel) target).onAction;
					// With no callback set, nothing runs, but Unit is still returned.
					if (onAction != null) {
						onAction.invoke();
					}
					return Unit.INSTANCE;
				}
				case 4:
					return "WelfareTT:: refreshBatchUI: todayBatchTimes: " + ((WelfareContentRenderer) target).batchData;
				case 5: {
					SelectionListener selectionListener = ((FollowingListView) target).selectionListener;
					if (selectionListener != null) {
						// Reports index -1 with false to the listener, if one is set.
						selectionListener.onSelectionChanged(-1, false);
					}
					return Unit.INSTANCE;
				}
				case 6: {
					Boolean value = Boolean.TRUE;
					((kotlin.jvm.functions.Function1) target).invoke(value);
					return Unit.INSTANCE;
				}
				case 7: {
					// listFiles gives null when the path is not a directory or cannot be read, and
					// the message then reads "remain null files".
					File[] files = ((File) target).listFiles();
					return "Upload finish, remain " + (files != null ? Integer.valueOf(files.length) : null)
							+ " files";
				}
				case 8: {
					AdIdClient client = new AdIdClient();
					AdIdFetchCoroutine block = new AdIdFetchCoroutine(client, null);
					AdIdInfo info;
					try {
						// runBlocking holds the calling thread until the fetch coroutine finishes.
						info = (AdIdInfo) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
					} catch (InterruptedException e) {
						// Java must handle the InterruptedException runBlocking declares; it is passed on unchecked.
						throw new RuntimeException(e);
					}
					String id = info.id;
					Boolean limitAdTracking = info.limitAdTracking;
					// Returns the id and the limit-tracking flag as a Pair.
					return new kotlin.Pair<>(id, limitAdTracking);
				}
				case 9:
					return "TimelineTT:: loadData: type: " + ((InsTimeline) target).type;
				case 10:
					return "TimelineTT:: deleteNoUseTimelineHighlight: insTimelineHighlight: " + (InsTimelineHighlight) target;
				case 11:
					return "TimelineTT:: initData: timelineDataList: " + (List) target;
				case 12:
					// The cast succeeds on null, so a missing view gives null.
					return (FamilyCustom) ((View) target).findViewById(R.id.familyAd);
				case 13: {
					String stringExtra = ((InsWebViewActivity) target).getIntent().getStringExtra("link_url");
					// A missing "link_url" extra gives an empty string.
					return stringExtra == null ? "" : stringExtra;
				}
				case 14:
					return "CustomActivityLifecycleTT:: onActivityStarted: activity: " + (Activity) target;
				case 15:
					return "MainT:: delayWindowFocus: hasFocus: " + ((MainActivity) target).getHasWindowFocus();
				case 16:
					((LayoutContentBinding) ((BindingFragment) target).binding).stateLayout.reset();
					return Unit.INSTANCE;
				case 17:
					return "Problem getting subsBillingResult: "
							+ ((BillingResult) target);
				default: {
					ControllerFragment fragment = (ControllerFragment) target;
					// Builds the controller from the fragment's activity and its stored params.
					return new PageController(fragment.getActivity(), fragment.params);
				}
			}
		} catch (Throwable thrown) {
			// The RuntimeException return type only lets this line compile as a throw statement;
			// sneakyThrow never returns normally.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions from the blocking call without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as it is,
		// without wrapping.
		throw (T) thrown;
	}
}
