/*
 * Packs a deferred action and three untyped arguments into one Runnable. The constructor stores
 * the arguments with an opcode, and run switches on the opcode, casts the arguments to the types
 * that branch expects and performs the action. Some branches do their work here: a looping slide
 * animation, sizing an image preview from its file's bounds, or acting on two boolean flags.
 * Others forward the three arguments to a static method of another class. Opcode 3 and unlisted
 * values hand a wrapped runnable to an executor. Argument types must match the opcode, or run
 * throws ClassCastException.
 */
package app.dispatch5;

import app.core.EventTracker;
import app.core.EventTracker;
import app.task.DispatchRunnable;
import app.util.IntentUtils;

import mediautil.SeekMath;

import preview.PreviewBinding;

import kotlin.jvm.internal.Ref.BooleanRef;

import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.DelegatingScheduledFuture;

import unnamed.ImagePreviewView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.j4_2;
import com.applovin.impl.kb_2;
import com.applovin.impl.n4_2;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.ad.VideoAdResponseParser;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import java.io.ByteArrayInputStream;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Runs one of several deferred actions, chosen by {@link #opcode}, on the three stored arguments.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int opcode;
    /**
     * The meaning of each slot depends on opcode; for opcode 0 they hold the animated view, the
     * view whose width bounds the sweep, and the renderer that keeps the animator.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter names do not fit every branch's roles; the values are stored in the order passed,
     * with the opcode last.
     */
    public MultiTaskRunnable(Object view2, Object target, Object host, int opcode) {
        this.opcode = opcode;
        this.first = view2;
        this.second = target;
        this.third = host;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0 ->  {
                View startX = (View) this.second;
                WelfareContentRenderer type2 = (WelfareContentRenderer) this.third;
                View view = (View) this.first;
                // Sweeps the view across its parent's width, repeating forever.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth(), startX.getWidth());
                animator.setDuration(1000L);
                // -1 is ValueAnimator.INFINITE, and with RESTART the sweep jumps back to its start
                // every second without end.
                animator.setRepeatCount(-1);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.start();
                // Storing the endless animator in the renderer's map keyed by the view keeps a
                // handle to it after this runnable returns.
                type2.animators.put(view, animator);
            }
            case 1 ->  {
                ImagePreviewView previewView = (ImagePreviewView) this.first;
                String str = (String) this.second;
                ViewAction sizeCallback = (ViewAction) this.third;
                PreviewBinding binding = previewView.binding;
                int width2 = binding.container.getWidth();
                int height = binding.container.getHeight();
                Context bitmapWidth = previewView.getContext();
                // The available area is the container minus 160 dp of height and 60 dp of width,
                // converted with density and rounded by adding 0.5f; at density 2.0 a 1080×1920
                // container gives 960 wide by 1600 high.
                int height2 = height - (int) (160.0f * bitmapWidth.getResources().getDisplayMetrics().density + 0.5f);
                Context bitmapHeight = previewView.getContext();
                int scaleX = width2 - (int) (60.0f * bitmapHeight.getResources().getDisplayMetrics().density + 0.5f);
                // Read only the image bounds to fit it into the available area.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(str, options);
                // From here on, width2 and height hold the image's size, no longer the
                // container's.
                width2 = options.outWidth;
                height = options.outHeight;
                // A zero dimension skips both the sizing and the callback, which also avoids
                // dividing by zero.
                if (width2 != 0 && height != 0) {
                    // Height is scaled to the available width, keeping the aspect ratio: a
                    // 1000×3000 image at 960 wide gives 2880, over the 1600 limit, so the image
                    // view is capped at 1600 while the callback still receives 2880.
                    int scaleY = height * scaleX / width2;
                    if (scaleY > height2) {
                        View image = binding.previewImage;
                        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                        layoutParams.height = height2;
                        image.setLayoutParams(layoutParams);
                    }
                    sizeCallback.invoke(scaleX, scaleY);
                }
            }
            case 2 ->  {
                BooleanRef flagRef = (BooleanRef) this.first;
                // The first flag is set true on every run of this branch; the second flag decides
                // which path follows.
                flagRef.element = true;
                if (((BooleanRef) this.second).element){
                    String type = "https://play.google.com/store/apps/details?id=";
                    MainActivity activity = (MainActivity) this.third;
                    // Opens the store listing for a fixed package id through openUrlOrStore.
                    IntentUtils.openUrlOrStore(activity, type.concat("instagram.video.downloader.story.saver.ig.insaver"));
                } else{
                    EventTracker.logEvent("score_inner_success", null);
                }
            }
            // Opcodes 4 to 9 only unpack the three slots and forward them to a static method, in
            // slot order except in case 7.
            case 4 -> {
                kb_2 this_runOnUiThread = (kb_2) this.first;
                com.applovin.impl.sdk.ad.b_2 downloadStage = (com.applovin.impl.sdk.ad.b_2) this.second;
                Runnable action = (Runnable) this.third;

                kb_2.d(this_runOnUiThread, downloadStage, action);
            }
            case 5 -> {
                n4_2 currentCallback = (n4_2) this.first;
                j4_2 adfTask = (j4_2) this.second;
                Activity activityContext = (Activity) this.third;

                n4_2.b(currentCallback, adfTask, activityContext);
            }
            case 6 ->  {
                com.applovin.impl.sdk.l_2 handleAd = (com.applovin.impl.sdk.l_2) this.first;
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) this.second;
                Context context2 = (Context) this.third;
                
                com.applovin.impl.sdk.l_2.b(handleAd, ad, context2);
            }
            case 7 -> {
                EventListenerNotifications notifications = (EventListenerNotifications) this.first;
                EventListener eventListener = (EventListener) this.second;
                Throwable th = (Throwable) this.third;

                // Here the listener from the second slot is passed before the notifications object
                // from the first slot.
                EventListenerNotifications.c(eventListener, notifications, th);
            }
            case 8 ->  {
                VideoAdResponseParser videoAdResponseParser = (VideoAdResponseParser) this.first;
                ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) this.second;
                ArrayBlockingQueue arrayBlockingQueue = (ArrayBlockingQueue) this.third;
                
                VideoAdResponseParser.a(videoAdResponseParser, byteArrayInputStream, arrayBlockingQueue);
            }
            case 9 ->  {
                com.vungle.ads.internal.downloader.b_2 this_onError = (com.vungle.ads.internal.downloader.b_2) this.first;
                com.vungle.ads.internal.downloader.c_2 downloadRequest3 = (com.vungle.ads.internal.downloader.c_2) this.second;
                com.vungle.ads.internal.downloader.a_2 listener = (com.vungle.ads.internal.downloader.a_2) this.third;

                com.vungle.ads.internal.downloader.b_2.a(this_onError, downloadRequest3, listener);
            }
            default -> {
                // Opcodes without their own case land here. The runnable and its listener
                // are wrapped together before being handed to the executor.
                DelegatingScheduledExecutorService executor = (DelegatingScheduledExecutorService) this.first;
                DelegatingScheduledFuture.a listener = (DelegatingScheduledFuture.a) this.third;
                Runnable runnable = (Runnable) this.second;
                // Pairs the runnable with its listener in a DispatchRunnable and hands it straight
                // to the delegating service's inner executor field.
                DispatchRunnable task = new DispatchRunnable(15, runnable, listener);
                executor.executor.execute(task);
            }
        }
    }
}
