/*
 * Routes many unrelated callbacks through one Function1: the constructor stores a target object
 * and an integer kind, and invoke casts both its argument and the target to the types that kind
 * expects. Kind 0 turns a parsed FB result into an InsPostData, caches the result's user info
 * under the target string, then logs and posts the outcome. The other kinds refresh a welfare
 * dialog, forward a list or text, queue a download, update a badge, open a login page, show the
 * home input dialog, build an ad view, or run a repost action. Nothing checks that kind and target
 * match, so a mismatched pair fails with ClassCastException inside invoke.
 */
package app.parse;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.action.InfoLogSupplier;
import app.adapter2.AdViewHolder;
import app.ads6.FamilyAdInfo;
import app.bus.ResultBus;
import app.callbacks2.UserPostsAdapter;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.dialog.HomeFragment;
import app.dialog.MessageDialog3;
import app.dialog.MoreDialog;
import app.download.task.DownloadManager;
import app.downloads.HistoryRedDot;
import app.dispatch5.WelfareContentRenderer;
import app.dispatch5.WelfareDialog;
import app.fb.parse.FBParseResult;
import app.fb.parse.MediaData;
import app.fb.parse.MediaSet;
import app.fb.parse.MediaType;
import app.fb.parse.UserInfo;
import events.EventBus;
import id.LoginDialog;
import app.mainui.FestivalDialogAction;
import app.paywall.FestivalDiscountDialog;
import app.core.EventTracker;
import app.task.PersonalViewModel;
import app.title.TitleResolver;
import app.util.RemoteConfig;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.main.MainActivity;

import com.synerix.android.ump.ins.data.InsPostBasicInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;
import com.synerix.android.ump.ins.data.InsUserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke: values 0 to 8 each have their own branch, and every other
     * value falls to the more-dialog branch.
     */
    public final int kind;
    /**
     * Fixed at construction and cast per branch: the source string key for kind 0, a WelfareDialog
     * for 1, a Function1 for 2, a UserPostsAdapter for 3, and so on.
     */
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InsPostData insPostData = null;
                // Kind 0: insPostData stays null unless the first media set holds a priority-1
                // video or the result holds at least one photo set.
                FBParseResult result = (FBParseResult) obj;
                boolean z = ParseHub.initialized;
                EventBus.instance.log(new InfoLogSupplier(result, 1));
                List<MediaSet> list = result.getMediaList();
                if (list != null) {
                    // Only the first media set supplies the thumbnail, the item id and the video
                    // candidate; a null or empty list skips building entirely.
                    MediaSet mediaSet = kotlin.collections.CollectionsKt.firstOrNull(list);
                    if (mediaSet != null) {
                        List<MediaData> list2 = mediaSet.getMediaList();
                        MediaData mediaData = null;
                        if (list2 != null) {
                            // first media entry with priority 1 is the video
                            Iterator<MediaData> it = list2.iterator();
                            // candidate ends null when no entry has priority 1, so priorities [0,
                            // 2] give no video node.
                            MediaData candidate;
                            while (true) {
                                if (!it.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = it.next();
                                if (candidate.getPriority() == 1) {
                                    break;
                                }
                            }
                            mediaData = candidate;
                        }
                        List<MediaSet> list3 = list;
                        List<MediaSet> list4 = list3;
                        ArrayList arrayList = new ArrayList();
                        // Photo sets are taken from the whole result list, not only the first set,
                        // so one video set plus two photo sets can give three nodes.
                        for (Object obj2 : list4) {
                            if (((MediaSet) obj2).getType() == MediaType.PHOTO) {
                                arrayList.add(obj2);
                            }
                        }
                        // When neither exists, insPostData stays null, and that null is still
                        // cached, logged and posted below.
                        if (mediaData != null || !arrayList.isEmpty()) {
                            UserInfo userInfo = result.getUserInfo();
                            InsPostBasicInfo insPostBasicInfo = new InsPostBasicInfo();
                            insPostBasicInfo.setDisplayUrl(mediaSet.getThumbnailUrl());
                            // Missing user info leaves caption, avatar and author null instead of
                            // failing; one profile object is shared by the post and every node.
                            insPostBasicInfo.setCaption(userInfo != null ? userInfo.getDesc() : null);
                            InsUserProfile insUserProfile = new InsUserProfile();
                            insUserProfile.setProfilePicUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            insUserProfile.setFullName(userInfo != null ? userInfo.getAuthor() : null);
                            ArrayList arrayList2 = new ArrayList();
                            // The video node is added before any photo node, so it always leads
                            // the list.
                            if (mediaData != null) {
                                InsPostDataNode insPostDataNode = new InsPostDataNode();
                                insPostDataNode.setVideo(true);
                                insPostDataNode.setMediaUrl(mediaData.getDownloadUrl());
                                insPostDataNode.setDisplayUrl(mediaSet.getThumbnailUrl());
                                insPostDataNode.setItemId(mediaSet.getId());
                                insPostDataNode.setOwner(insUserProfile);
                                arrayList2.add(insPostDataNode);
                            }
                            ArrayList arrayList3 = (ArrayList) arrayList;
                            Iterator it2 = arrayList3.iterator();
                            while (it2.hasNext()) {
                                // Each photo set adds only its first entry's download URL, stored
                                // as the display URL; a null list, an empty list or a null URL
                                // adds no node.
                                List<MediaData> list5 = ((MediaSet) it2.next()).getMediaList();
                                if (list5 != null) {
                                    MediaData firstMedia = kotlin.collections.CollectionsKt.firstOrNull(list5);
                                    String str = firstMedia != null ? firstMedia.getDownloadUrl() : null;
                                    if (str != null) {
                                        InsPostDataNode insPostDataNode2 = new InsPostDataNode();
                                        insPostDataNode2.setVideo(false);
                                        insPostDataNode2.setDisplayUrl(str);
                                        insPostDataNode2.setOwner(insUserProfile);
                                        arrayList2.add(insPostDataNode2);
                                    } else {
                                        continue;
                                    }
                                }
                            }
                            InsPostData insPostData2 = new InsPostData();
                            insPostData2.setBasicInfo(insPostBasicInfo);
                            insPostData2.setUserProfile(insUserProfile);
                            insPostData2.setNodes(arrayList2);
                            insPostData2.setParseClient("FB");
                            insPostData = insPostData2;
                        }
                    }
                }
                // Runs whether or not a post was built, so every parsed source key gets a cache
                // entry, whose value may be null.
                ParseHub.userCache.put((String) this.target, result.getUserInfo());
                EventBus.instance.log(new PurchaseLogSupplier(0, insPostData, (String) this.target));
                // Logging comes before posting, and both get the same post and key;
                // LogMessageProvider kind 0 sends the same pair with a null post.
                ResultBus.post(new ParseResultHandler(0, insPostData, (String) this.target));
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean it3 = (Boolean) obj;
                // Kind 1: rebinds the dialog's content when a renderer is set, otherwise does
                // nothing.
                WelfareContentRenderer welfareContentRenderer = ((WelfareDialog) this.target).dataAssist;
                if (welfareContentRenderer != null) {
                    welfareContentRenderer.bindAll();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                List list6 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list6);
                ((kotlin.jvm.functions.Function1) this.target).invoke(list6);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3: the task is added to the activity's view model as a one-element set
                // before the download starts, with a title resolved from the task.
                DownloadTaskVO it4 = (DownloadTaskVO) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                PersonalViewModel personalViewModel = (PersonalViewModel) ((UserPostsAdapter) this.target).activity.viewModelLazy.getValue();
                HashSet<DownloadTaskVO> hashSet = new HashSet<>();
                hashSet.add(it4);
                personalViewModel.addItems(hashSet);
                DownloadManager.companion.getInstance(((UserPostsAdapter) this.target).activity).startDownload(it4, false, TitleResolver.resolveTitle(it4));
                return kotlin.Unit.INSTANCE;
            case 4:
                String input = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
                FestivalDialogAction festivalDialogAction = ((FestivalDiscountDialog) this.target).viewModel;
                if (festivalDialogAction != null) {
                    festivalDialogAction.invoke(input);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                Boolean isIndeterminate = (Boolean) obj;
                ((HistoryRedDot) this.target).updateBadge();
                return kotlin.Unit.INSTANCE;
            case 6:
                MessageDialog3 it5 = (MessageDialog3) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                // Kind 6: the URL comes from remote config, falling back to the default given
                // here; nothing opens without a context, and a failure such as no activity to
                // handle the VIEW intent is printed, not thrown.
                EventTracker.logEvent("system_browser_register_confirm_click", null);
                Context context = ((LoginDialog) this.target).getContext();
                String c = RemoteConfig.getString("ins_login_url", "https://www.instagram.com/");
                if (context != null) {
                    try {
                        Uri parse = Uri.parse(c);
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        context.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                boolean z2 = MainActivity.isActive;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                EventTracker.logEvent("home_open_input_dialog", null);
                MainActivity mainActivity = (MainActivity) this.target;
                ViewUtils2.showDialogSafely(new HomeFragment(mainActivity), mainActivity);
                return kotlin.Unit.INSTANCE;
            case 8:
                FamilyAdInfo familyInfo = (FamilyAdInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyInfo, "familyInfo");
                Context context2 = ((AdViewHolder) this.target).context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
                // Kind 8 is the only branch returning something other than Unit: an ad view with
                // fixed placement names and the home-frequently layout.
                AdViewHolder.AdView2 adView2 = new AdViewHolder.AdView2(context2, "ad_icon_home_frequently", "HomeFrequently", familyInfo, R.layout.home_frequently_ad);
                View findViewById = adView2.rootView.findViewById(R.id.tv_action);
                TextView textView = findViewById instanceof TextView ? (TextView) findViewById : null;
                if (textView != null) {
                    // underline the label
                    textView.getPaint().setFlags(8);
                    // setFlags replaces the whole flag set, which also clears anti-aliasing, so it
                    // is turned back on here; swapping the two lines would leave it off.
                    textView.getPaint().setAntiAlias(true);
                }
                return adView2;
            default:
                // Default branch: logs the click with the dialog's from tag, runs the repost
                // callback when one is set, then dismisses the dialog.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                kotlin.Pair[] pairArr = new kotlin.Pair[1];
                MoreDialog moreDialog = (MoreDialog) this.target;
                String tag = moreDialog.from;
                pairArr[0] = new kotlin.Pair<>("from", tag != null ? tag : null);
                EventTracker.logEvent("ringtone_btn_click", androidx.core.os.BundleKt.bundleOf(pairArr));
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = moreDialog.onRepost;
                if (function0 != null) {
                    function0.invoke();
                }
                moreDialog.dismissDialog();
                return kotlin.Unit.INSTANCE;
        }
    }
}
