/*
 * Handles clicks for several dialogs and screens through the same action-indexed switch, casting
 * the stored target to each branch's concrete type. The two longer branches prepare downloads:
 * action 1 turns the selected posts of a parse dialog into a save request, and the default branch
 * flips select-all in the browser download dialog by submitting changed copies of its list. Action
 * 4 and any other value outside 0–3 and 5–7 reach the default branch. Every branch uses only the
 * target and the global event helpers.
 */
package app.callbacks;

import app.core.EventTracker;

import android.os.Bundle;
import android.view.View;

import app.backend.TextBuilderUtil;

import app.binding.TabbedPagerBindingBase;

import app.adapter2.BrowserMediaAdapter;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;

import app.common.IterableUtils;

import androidx.core.os.BundleKt;

import app.dialog.BrowserDownloadDialog;
import app.dialog.GuideFragment;
import app.dialog.RecommendDialog;
import app.dialog.SortDialog;

import app.dispatch2.MixedActionHandler;

import events.EventBus;

import app.callbacks2.BooleanLogSupplier;

import app.immersive.BaseImmersiveActivity;

import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import app.parse.ParseHub;

import app.ui.postselect.ParseSelectDialog;
import app.ui.postselect.PostItem;

import kotlin.Pair;

import app.host.DialogHost;

import app.util.IntentUtils;

import app.dispatch5.WelfareDialog;

/**
 * Shared click listener; the action index selects which view's click is handled.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as the context-menu listener interface; each branch casts it to the concrete class it
     * expects.
     */
    public final View.OnCreateContextMenuListener target;

    public SelectionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SetPhotoWallpaperActivity wallpaperActivity = (SetPhotoWallpaperActivity) this.target;
                LinkInfo info = wallpaperActivity.linkInfo;
                if (info != null) {
                    // Unlike the home-only branches, this one applies the wallpaper to both home
                    // and lock screens.
                    wallpaperActivity.setWallpaper("home_lock", info);
                    return;
                }
                return;
            case 1:
                ParseSelectDialog parseDialog = (ParseSelectDialog) this.target;
                LinkedList<PostItem> selectedItems = parseDialog.adapter.selectedItems;
                // An empty selection does nothing and leaves the dialog open.
                if (!selectedItems.isEmpty()) {
                    EventTracker.logEvent("parse_select_dialog_to_download", null);
                    InsPostData postData = parseDialog.postData;
                    ArrayList<InsPostDataNode> nodes = postData.getNodes();
                    String path = parseDialog.path;
                    // A partial selection gets its own unique path
                    if (nodes == null || selectedItems.size() != nodes.size()) {
                        StringBuilder builder = TextBuilderUtil.newBuilder(path, "_synerix#");
                        Iterator<PostItem> idIterator = selectedItems.iterator();
                        while (idIterator.hasNext()) {
                            builder.append(idIterator.next().id);
                            builder.append("&");
                        }
                        path = builder.append(System.currentTimeMillis()).toString();
                    }
                    // Only the selected items' nodes are passed on, in selection order.
                    ArrayList selectedNodes = new ArrayList<>(IterableUtils.countOr(selectedItems, 10));
                    Iterator<PostItem> nodeIterator = selectedItems.iterator();
                    while (nodeIterator.hasNext()) {
                        selectedNodes.add(nodeIterator.next().node);
                    }
                    ParseHub.showSaveDialog(parseDialog.host, path, postData, parseDialog.from, selectedNodes);
                    // The dialog closes after the save dialog has been requested from its host.
                    parseDialog.dismiss();
                    return;
                }
                return;
            case 2:
                ((WelfareDialog) this.target).dismiss();
                return;
            case 3:
                BaseImmersiveActivity personalActivity = (PersonalActivity) this.target;
                // The action runs as a MixedActionHandler with tag 3 through the activity's own
                // actionRunner.
                personalActivity.actionRunner.execute(new MixedActionHandler(personalActivity, 3));
                return;
            case 5:
                SortDialog sortDialog = (SortDialog) this.target;
                // Reselecting the active time sort skips the redraw.
                if (!Objects.equals(sortDialog.sortKey, "sort_by_time")) {
                    sortDialog.sortKey = "sort_by_time";
                    sortDialog.updateSortSelection();
                    return;
                }
                return;
            case 6:
                Pair[] pairs = new Pair[1];
                GuideFragment guide = (GuideFragment) this.target;
                // The logged index is 1-based, so pager position 0 logs "1".
                pairs[0] = new Pair<>("index", String.valueOf(((TabbedPagerBindingBase) guide.getBinding()).pager.getCurrentItem() + 1));
                EventTracker.logEvent("guide_dialog_jump_fb", BundleKt.bundleOf(pairs));
                IntentUtils.openFacebookOrBrowser(guide.getContext());
                // The guide closes right after the external page is requested.
                guide.close();
                return;
            case 7:
                DialogHost.dismissSafely((RecommendDialog) this.target);
                return;
            default:
                BrowserDownloadDialog downloadDialog = (BrowserDownloadDialog) this.target;
                // The old flag is read once; wantSelect is its opposite and drives both the event
                // and the new list.
                boolean allSelected = downloadDialog.allSelected;
                boolean wantSelect = !allSelected;
                BrowserMediaAdapter bindingAdapter = downloadDialog.adapter;
                // Without an adapter nothing is logged or changed.
                if (bindingAdapter != null) {
                    Bundle bundle = new Bundle();
                    if (!allSelected) {
                        bundle.putString("result", "select all");
                    } else {
                        bundle.putString("result", "cancel");
                    }
                    EventTracker.logEvent("browser_download_select_all_click", bundle);
                    // The new selection state is also posted on the event bus as a
                    // BooleanLogSupplier with tag 3.
                    EventBus.instance.post(new BooleanLogSupplier(wantSelect, 3));
                    // Copies are built first and only the copies are changed, so items in the
                    // adapter's current list keep their old select state until submit replaces the
                    // list.
                    ArrayList<BrowserMediaBean.MediaItemData> copies = new ArrayList<>();
                    for (BrowserMediaBean.MediaItemData data : bindingAdapter.getCurrentList()) {
                        copies.add(data.copy(data.getDisplayUrl(), data.getVideoUrl(), data.isSelect(), data.isComplete()));
                    }
                    for (BrowserMediaBean.MediaItemData data : copies) {
                        data.setSelect(wantSelect);
                    }
                    bindingAdapter.submit(copies);
                    // When selecting all, the count is read back from the adapter after submit;
                    // when clearing, 0 is passed directly.
                    downloadDialog.updateSelectedCount(!allSelected ? bindingAdapter.getSelectedCount() : 0);
                    return;
                }
                return;
        }
    }
}
