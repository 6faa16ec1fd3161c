/*
 * Dispatches one-argument callbacks by the kind fixed at construction. Each kind casts the stored
 * target, and the argument where it is used, to its own type. Kind 0 answers a yes/no question;
 * kind 1 forwards the argument and the other kinds run a UI action, and both return
 * kotlin.Unit.INSTANCE. Because every cast happens inside invoke, a kind paired with the wrong
 * target or argument type fails with ClassCastException only when the callback fires.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

import download.task.DownloadTaskVO;

import app.core.EventTracker;
import app.core.EventTracker;
import app.core.LinkPatterns;
import app.dialog.ClipboardLinkDialog;
import app.dialog.DeleteFileDialog;
import app.dialog.MoreDialog;
import app.downloads.MediaDownloader;
import events.EventBus;
import app.home.nav.HomeDownloadsFragment;
import app.instagram.InstagramUrlUtils;
import app.menu.DeleteCallback;
import app.parse.IndexedThunk;
import app.parse.ParseHub;
import app.timeline.model.InsUpUser;
import app.host.DialogHost;
import app.web.WebPageFragment;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.ShareLandingActivity;

import java.util.ArrayList;

public final class ActionLambda2 implements kotlin.jvm.functions.Function1 {

    /**
     * Any value other than 0 to 6 runs the default previous-page branch.
     */
    public final int kind;
    /**
     * Cast to a different type for each kind; only the default branch tolerates null.
     */
    public final Object target;

    public ActionLambda2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is an inner page position. The result is true only when the holder
                // has an item, the outer pager shows that item's index in the adapter's items
                // list, and the holder's own pager is at this position. A null item or a null list
                // gives false.
                int position2 = (Integer) obj;
                TabPagesAdapter.PageViewHolder holder2 = (TabPagesAdapter.PageViewHolder) this.target;
                InsUpUser insUpUser = holder2.item;
                boolean isCurrent = false;
                if (insUpUser != null) {
                    TabPagesAdapter tabPagesAdapter = holder2.outer;
                    ArrayList<InsUpUser> arrayList = tabPagesAdapter.items;
                    if (!(arrayList == null || tabPagesAdapter.viewPager.getCurrentItem() != arrayList.indexOf(insUpUser) || holder2.binding.pager.getCurrentItem() != position2)) {
                        isCurrent = true;
                    }
                }
                return isCurrent;
            case 1:
                { ((DownloadListener) this.target).taskStart((DownloadTask) obj); return kotlin.Unit.INSTANCE; }
            case 2:
                Object i = InsWebViewActivity.Companion;
                InsWebViewActivity context = (InsWebViewActivity) this.target;
                WebPageFragment webPage = (WebPageFragment) context.webFragmentLazy.getValue();
                WebView webView = webPage.webView;
                // Back handling steps back through the web history when it can, and closes the
                // activity otherwise.
                if (webView != null && webView.canGoBack()) {
                    WebView webView2 = webPage.webView;
                    if (webView2 != null) {
                        webView2.goBack();
                    }
                } else {
                    context.finish();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                int i2 = ShareLandingActivity.defaultExtra;
                Intent intent = (Intent) obj;
                ShareLandingActivity context2 = (ShareLandingActivity) this.target;
                Intent intent2 = context2.getIntent();
                Bundle bundle = null;
                // Copies the launching intent's extras onto the given intent, using an empty
                // Bundle when there are none, and then copies its data URI when present. The
                // argument intent is changed in place.
                Bundle extras = intent2 != null ? intent2.getExtras() : null;
                if (extras != null) {
                    bundle = extras;
                } else {
                    bundle = new Bundle();
                }
                intent.putExtras(bundle);
                Intent intent3 = context2.getIntent();
                if (intent3 != null) {
                    Uri data = intent3.getData();
                    if (data != null) {
                        intent.setData(data);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                String url = (String) obj;
                boolean parseEnabled = ParseHub.enabled;
                // The check runs only for non-empty post URLs whose text after "instagram.com/"
                // still contains a slash once a trailing "/?" is removed, and only when the URL is
                // not already downloaded. Example: ".../instagram.com/p/abc/?" becomes "p/abc" and
                // qualifies, while ".../instagram.com/abc/?" becomes "abc" and does not.
                if (url.length() > 0 && LinkPatterns.isPostUrl(url)) {
                    if (kotlin.text.StringsKt.contains(kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.substringAfter(url, "instagram.com/", ".com/"), "/?"), "/", false)) {
                        if (!MediaDownloader.isAlreadyDownloaded(url)) {
                            ((ClipboardLinkDialog) this.target).checkClipboardLink();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                MoreDialog moreDialog = (MoreDialog) this.target;
                // The delete dialog is shown before the menu is dismissed. The extraction-delete
                // event is logged only when the media type equals "audio".
                DialogHost.show(new DeleteFileDialog(moreDialog.activity, new DeleteCallback(moreDialog)));
                if (kotlin.jvm.internal.Intrinsics.areEqual(moreDialog.task.info.getMediaType(), "audio")) {
                    EventTracker.logEvent("click_extraction_delete", (Bundle) null);
                }
                moreDialog.dismissMenu();
                return kotlin.Unit.INSTANCE;
            case 6:
                DownloadTaskVO insTaskVO = (DownloadTaskVO) obj;
                // A null task is ignored. Otherwise an event is posted on the shared bus before
                // the task is appended to the fragment's task list.
                if (insTaskVO != null) {
                    EventBus.instance.post(new IndexedThunk(20));
                    ((HomeDownloadsFragment) this.target).binding.taskList.add(insTaskVO);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Object layoutValue = MusicInfoLayout.Companion;
                // The click is logged even when the target is null. userSwitched is set for any
                // non-null activity, but the page moves only in play mode 0.
                EventTracker.logEvent("music_previous_click", (Bundle) null);
                ZenroToActivity context3 = (ZenroToActivity) this.target;
                if (context3 != null) {
                    context3.userSwitched = true;
                    if (context3.playMode == 0) {
                        RecyclerView.Adapter adapter = context3.getBinding().viewPager.getAdapter();
                        int itemCount;
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        } else {
                            itemCount = 0;
                        }
                        int currentItem = context3.getBinding().viewPager.getCurrentItem();
                        // This guard avoids a modulo by zero when the adapter is missing or empty.
                        // Example: with 5 pages at index 0, (0 - 1 + 5) % 5 = 4, and at index 3
                        // the result is 2. Passing false switches pages without smooth scrolling.
                        if (itemCount > 0) {
                            // wraps around to the last page when on the first one
                            int previous = ((currentItem - 1) + itemCount) % itemCount;
                            context3.getBinding().viewPager.setCurrentItem(previous, false);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
