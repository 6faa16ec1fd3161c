/*
 * Runs one small action chosen by an integer kind against one untyped target, so a single Runnable
 * class can serve many different callbacks. The constructor only stores the two values. run then
 * casts target to the type that kind expects and calls one method on it, so a target of another
 * non-null type throws ClassCastException only when run executes. Most cases call a static helper
 * of a library class. Case 2 reposts work onto a view, and case 3 invokes a lambda held in a
 * reference.
 */
package app.tasks;

import app.ui.callbacks.StoragePermissionHelper;

import app.dispatch5.DispatchRunnable;
import app.dispatch5.ClaimSuccessDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.v_2;
import com.applovin.impl.sdk.d_2;
import com.google.android.material.textfield.TextInputLayout;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.vungle.ads.j_2;
import com.vungle.ads.j_2$a;

import java.util.concurrent.Semaphore;


import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

/**
 * Runs one of several deferred callbacks picked by kind. Any kind without its own case falls to the
 * default branch and casts target to VastVideoAdPlayerView.
 */
public final class CallbackRunner implements Runnable {
	/**
	 * Kinds 4, 5 and 7 have no case of their own, and neither does any value outside 0 to 13, so
	 * all of them take the default branch.
	 */
	public final int kind;
	public final Object target;

	public CallbackRunner(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((HyBidLocationManager) target).stopLocationUpdates();
				return;
			case 1:
				((StoragePermissionHelper) target).showStorageDialog();
				return;
			case 2:
				ClaimSuccessDialog  dialog = (ClaimSuccessDialog) target;
				// This posts a DispatchRunnable of kind 0 for the dialog onto the container view's
				// message queue, so it runs in a later pass rather than inside this run.
				dialog.binding.container.post(new DispatchRunnable(dialog,  0));
				return;
			case 3:
				ObjectRef  objectRef = (ObjectRef) target;
				// This throws if target is null, because the null cast would succeed and the
				// failure would otherwise only appear on the next line.
				Intrinsics.checkNotNullParameter(objectRef, "$seekCancelLambda");
				Function0  seekCancelLambda = (Function0) objectRef.element;
				// element is read when run executes, so the lambda stored last before then is
				// used. If that value is null, nothing happens.
				if (seekCancelLambda != null) {
					seekCancelLambda.invoke();
				}
				return;
			case 6:
				d_2.a((d_2) target);
				return;
			case 8:
				LinkHandler.c((Runnable) target);
				return;
			case 9:
				OMViewabilityPlugin.e((Context) target);
				return;
			case 10:
				j_2$a.g((j_2) target);
				return;
			case 11:
				MRAIDView.b((MRAIDView) target);
				return;
			case 12:
				PNHttpClient.a((PendingRequest) target);
				return;
			case 13:
				FileLoader.c((FileLoader) target);
				return;
			default:
				VastVideoAdPlayerView.b((VastVideoAdPlayerView) target);
				return;
		}
	}
}
