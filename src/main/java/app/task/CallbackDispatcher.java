/*
 * Packs many unrelated callbacks into one Function1: the constructor fixes kind and target, and
 * invoke switches on kind, casting target and the argument to whatever that branch needs. Most
 * branches act for side effects, such as logging analytics events, updating UI helpers, showing
 * dialogs or toasts, or opening other apps, and return Unit.INSTANCE; case 1 returns a Boolean and
 * case 5 a String. A kind must be paired with a target of the matching type, since a wrong pairing
 * fails with ClassCastException only when invoke runs.
 */
package app.task;

import selnevia.instagram.video.downloader.photo.R;
import app.callbacks2.PagerViewHolder;
import app.downloads2.TaskViewHolder;

import app.db.media.MediaInfo;

import app.core.EventTracker;

import app.downloads.ConnectionState;
import app.downloads.MediaDownloader;

import app.dialog.HomeFragment;
import app.dialog.MoreDialog;
import app.dialog.SortDialog;

import app.dialog.parse.ActionInvoker;

import app.home.nav.HomeNavAssist;

import app.httpcache.CacheWriter;

import app.immersive.BaseImmersiveActivity;
import app.immersive.DestroyListenerRegistry;

import app.messages.LazyLogMessage;

import app.runnables.RunnableAt;

import app.core.EventTracker;

import app.ui.listeners.MenuHelper;
import app.ui.listeners.SelectionEvent;

import app.util.IntentUtils;

import billing.PurchaseStatus;

import app.host.DialogHost;

import download.task.DownloadTaskVO;

import kotlin.jvm.functions.Function1;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import kotlin.Unit;

import events.EventBus;

import notices.Toasts;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlin.reflect.KType;

import android.os.Bundle;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

// One callback class shared by several call sites; kind selects the behaviour.
public final class CallbackDispatcher implements Function1 {
   /**
    * Fixed at construction; it picks the branch in invoke and, with it, the types that target and
    * the argument are cast to.
    */
   public final int kind;
   public final Object target;

   public CallbackDispatcher(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final Object invoke(Object p0) {
      switch(this.kind) {
      case 0: {
         DownloadTaskVO task = (DownloadTaskVO)p0;
         // A null task is dropped, so the target function is only ever called with a real task.
         if (task != null) {
            ((Function1)this.target).invoke(task);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         int position = (Integer)p0;
         PagerViewHolder holder = (PagerViewHolder)this.target;
         // onRefresh is always called first; the pager's current item is read only when it returns
         // true, and the result is true only if that item also equals the given position.
         return ((Boolean)holder.getOnRefresh().invoke()).booleanValue() && holder.getBinding().vpPage.getCurrentItem() == position ? true : false;
      }
      case 2: {
         SelectionEvent event = (SelectionEvent)p0;
         EventBus.instance.log(new LazyLogMessage(event, 3));
         MenuHelper helper = (MenuHelper)this.target;
         // The event is stored on the helper before refresh() runs; its value then goes to
         // valueCallback, and a RunnableAt for the helper is posted to the main handler 200 ms
         // later.
         helper.selection = event;
         helper.refresh();
         Float value = event.value;
         helper.valueCallback.invoke(value);
         App.mainHandler.postDelayed(new RunnableAt(helper, 1), 200L);
         return Unit.INSTANCE;
      }
      case 3: {
         PurchaseStatus status = (PurchaseStatus)p0;
         // Only FAILURE shows a toast; every other status is ignored.
         if (status == PurchaseStatus.FAILURE) {
            Toasts.showToast((PurchaseActivity)this.target, R.string.purchase_failed, false, 12);
         }

         return Unit.INSTANCE;
      }
      // The argument is ignored; any call marks the writer as failed.
      case 4: {
         ((CacheWriter)this.target).failed = true;
         return Unit.INSTANCE;
      }
      case 5: {
         // renders a type projection as "*", "T", "in T" or "out T"
         KTypeProjection projection = (KTypeProjection)p0;
         KVariance variance = projection.getVariance();
         String text;
         // A star projection has neither variance nor type, so it renders as "*"; for example, OUT
         // with type kotlin.String gives "out kotlin.String", while INVARIANT leaves the bare type
         // text.
         if (variance == null) {
            text = "*";
         } else {
            KType type = projection.getType();
            // If the type is null, String.valueOf renders it as "null".
            if (type == null || (text = type.toString()) == null) {
               text = String.valueOf(type);
            }

            switch(variance) {
            case INVARIANT:
               break;
            case IN:
               text = "in ".concat(text);
               break;
            case OUT:
               text = "out ".concat(text);
               break;
            default:
               throw new NoWhenBranchMatchedException();
            }
         }

         return text;
      }
      case 6: {
         Boolean flag = (Boolean)p0;
         // The foreground flag is recorded on ConnectionState before the target callback receives
         // it.
         ConnectionState.INSTANCE.setForeground(flag);
         ((kotlin.jvm.functions.Function1<Boolean, ?>)this.target).invoke(flag);
         return Unit.INSTANCE;
      }
      case 7:
         // the boolean result is ignored
         return Unit.INSTANCE;
      case 8: {
         EventTracker.logEvent("more_menu_switch_sort_click", null);
         DownloadHistoryActivity activity = (DownloadHistoryActivity)this.target;
         DownloadHistoryActivity.ActivityHolder holder = new DownloadHistoryActivity.ActivityHolder(activity);
         // The history fragment's current sort key is handed to the dialog, together with the
         // activity and a new holder.
         String sortBy = activity.getHistoryFragment().mSortBy;
         DialogHost.show(new SortDialog(activity, holder, sortBy));
         return Unit.INSTANCE;
      }
      case 9: {
         EventTracker.logEvent("input_dialog_open_fb_click", null);
         IntentUtils.openFacebookOrBrowser(((HomeFragment)this.target).getContext());
         return Unit.INSTANCE;
      }
      case 10: {
         Bundle bundle = new Bundle();
         MoreDialog dialog = (MoreDialog)this.target;
         bundle.putString("type", dialog.tag);
         DownloadTaskVO task = dialog.task;
         // mediaUrl is logged under "star" and is later compared with "facebook" and "instagram"
         // to choose which app to open.
         bundle.putString("star", task.mediaInfo.mediaUrl);
         EventTracker.logEvent("file_click_go_website", bundle);
         EventBus.instance.log(new ActionInvoker(dialog, 14));
         MediaInfo info = task.mediaInfo;
         String platform = info.mediaUrl;
         boolean isFacebook = Objects.equals(platform, "facebook");
         BaseImmersiveActivity activity = dialog.activity;
         // Only those two values open anything, and both pass the source through
         // MediaDownloader.cleanUrl first; for any other value the dialog is simply dismissed.
         if (isFacebook) {
            Bundle siteBundle = new Bundle();
            siteBundle.putString("site", info.source);
            EventTracker.logEvent("file_click_go_fb", siteBundle);
            DestroyListenerRegistry registry = MediaDownloader.activeRequest;
            IntentUtils.openFacebook(activity, MediaDownloader.cleanUrl(info.source));
         } else if (Objects.equals(platform, "instagram")) {
            DestroyListenerRegistry registry = MediaDownloader.activeRequest;
            IntentUtils.openInstagram(activity, MediaDownloader.cleanUrl(info.source), info.username);
         }

         // Dismissal happens on every path, after any app has been launched.
         dialog.dismiss();
         return Unit.INSTANCE;
      }
      default: {
         // Any kind without its own case lands here, negatives included, and is logged as a
         // recent-download click before the task is opened.
         DownloadTaskVO task = (DownloadTaskVO)p0;
         EventTracker.logEvent("recent_download_click_five", null);
         ((HomeNavAssist)this.target).openTask(task);
         return Unit.INSTANCE;
      }
      }
   }
}
