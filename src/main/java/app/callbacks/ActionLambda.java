/*
 * Runs one of eleven small UI or bookkeeping actions, chosen by the kind code fixed at
 * construction, each time it is called as a Kotlin one-argument function. invoke casts the stored
 * receiver, and for some kinds the argument too, to the type that kind expects, and then returns
 * Unit. The actions are: closing a wallpaper screen's dialog, recording a VIP status change,
 * logging a plan selection, cancelling a download, pushing a task list to a store, focusing a
 * search field, opening a login page in a browser, launching a feed viewer, resolving an audio
 * file path for a dialog, filling the home banner's recent-download views, and playing the next
 * track. A receiver whose type does not match its kind makes invoke throw ClassCastException.
 */
package app.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import kotlin.Unit;
import kotlin.ResultKt;
import app.task.CallbackDispatcher;
import app.task.UnaryCallback;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import app.immersive.BaseImmersiveActivity;
import binding.ActivityInsWebViewBinding;
import app.binding.HomeBannerBaseBinding;
import app.binding.ProfileLayoutBinding;
import com.synerix.android.downloads.db.LinkInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.kotlin.DownloadTaskExtensionKt;
import app.util.RemoteConfig;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog4;
import app.dialog.MoreDialog;
import downloads.DownloadTaskStore;
import app.downloads2.TaskDataLogSupplier;
import events.EventBus;
import app.adapter2.FeedAdapter;
import app.adapter2.FeedItemsSection;
import app.callbacks2.ActionLambda3;
import app.home.nav.HomeNavAssist;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScopeKt;
import app.ui.callbacks.ActionDispatcher;
import app.download.task.DownloadManager;
import app.db.media.MediaInfo;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.parse.LogSupplier;
import app.purchase.VipViewModel;
import app.ui.callbacks2.BindDataLog;
import app.ui.callbacks2.ImageLoadListener;
import billing.sku.SkuPackageBean;
import download.task.DownloadTaskVO;
import app.timeline.model.InsTimeline;
import app.timeline.model.InsTimelineData;
import app.host.DialogHost;
import app.core.EventTracker;
import util.UriUtils;
import vip.VipChangeTask;
import vip.VipLog;
import vip.VipManager;
import app.dispatch5.DispatchFunction;

public final class ActionLambda implements kotlin.jvm.functions.Function1
{
	/**
	 * Selects the branch in invoke: 0 to 9 pick a case, and any other value, negatives included,
	 * runs the default branch.
	 */
	final public int kind;
	/**
	 * The object the action works on; its required type depends on kind.
	 */
	final public Object receiver;

	public ActionLambda(Object receiver, int kind)
	{
		this.kind = kind;
		this.receiver = receiver;
	}

	@Override
	public final Object invoke(Object obj)
	{
		Object objs = this.receiver;
		switch (this.kind)
		{
			// The dialog is only dismissed if it exists and is showing, and the field is then
			// cleared so later checks see no dialog.
			case 0: {
				SetPhotoWallpaperActivity activity = (SetPhotoWallpaperActivity) objs;
				Dialog dialog = activity.messageDialog;
				if (dialog != null && dialog.isShowing()) {
					MessageDialog loadingDialog = activity.messageDialog;
					if (loadingDialog != null) {
						DialogHost.dismiss(loadingDialog);
					}
					activity.messageDialog = null;
				}
				return Unit.INSTANCE;
			}
			case 1: {
				// obj must be a non-null Boolean; unboxing null throws NullPointerException.
				Boolean isVip = (Boolean) obj;
				boolean vip = isVip;
				MutableStateFlow vipState = VipManager.vipState;
				EventBus.dispatcher.post(new VipLog(vip, 0));
				// The in-memory state flow is updated first, then the flag is saved under "is_vip"
				// (apply writes asynchronously), then the analytics property is set as the string
				// "true" or "false".
				vipState.setValue(isVip);
				SharedPreferences preferences = (SharedPreferences) VipManager.vipStatusSp.getValue();
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("is_vip", vip);
				editor.apply();
				EventTracker.setUserProperty("is_vip", String.valueOf(vip));
				kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.MainScope();
				CallbackDispatcher dispatcher = (CallbackDispatcher) objs;
				// The follow-up VipChangeTask runs on a new main-thread coroutine scope, with the
				// receiver acting as its CallbackDispatcher.
				kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VipChangeTask(dispatcher, vip, null));
				return Unit.INSTANCE;
			}
			case 2: {
				Integer position = (Integer) obj;
				int index = position;
				VipViewModel viewModel = (VipViewModel) objs;
				MutableStateFlow selectedIndex = viewModel.selectedIndex;
				// The selection is stored before the logging step, so it still changes if that
				// step throws.
				selectedIndex.setValue(position);
				try {
					// The event is logged only when a billing client exists. For position 1 it
					// sends the view model's from value and the productId of skuList entry 1; an
					// out-of-range index or a null list throws, and the catch absorbs the error.
					if (VipManager.getBillingClient() != null) {
						kotlin.Pair[] params = new kotlin.Pair[2];
						String from = viewModel.from;
						String productId = ((SkuPackageBean) ((List) viewModel.skuState.skuList.getValue()).get(index)).productId;
						params[0] = new kotlin.Pair<>("from", from);
						params[1] = new kotlin.Pair<>("product_id", productId);
						EventTracker.logEvent("vip_product", androidx.core.os.BundleKt.bundleOf(params));
					}
				} catch (Throwable e) {
					ResultKt.createFailure(e);
				}
				return Unit.INSTANCE;
			}
			case 3:
				{ ((DownloadTask) objs).cancel(); return Unit.INSTANCE; }
			case 4: {
				// obj must be the task list; it is handed to the store unchanged.
				CopyOnWriteArrayList tasks = (CopyOnWriteArrayList) obj;
				DownloadTaskStore taskStore = (DownloadTaskStore) objs;
				taskStore.updateTasks(tasks);
				return Unit.INSTANCE;
			}
			case 5: {
				ActivityInsWebViewBinding binding = ActivityInsWebViewBinding.bind((InsWebViewActivity) objs);
				// A null binding raises Kotlin's uninitialized-property exception, so the focus
				// request never runs on a missing binding.
				if (binding == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.includeSearch.etSearch.requestFocus();
				return Unit.INSTANCE;
			}
			case 6: {
				EventTracker.logEvent("system_browser_register_confirm_click", null);
				// The URL comes from remote config, with the built-in value used when the key is
				// absent.
				String string = RemoteConfig.getString("ins_login_url", "https://www.instagram.com/");
				Context browserActivity = (BrowserActivity) objs;
				// A null receiver skips the launch. Failures such as no app being able to handle
				// the VIEW intent are printed and not rethrown.
				if (browserActivity != null) {
					try {
						Uri uri = Uri.parse(string);
						browserActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return Unit.INSTANCE;
			}
			case 7: {
				InsTimelineData item = (InsTimelineData) obj;
				EventTracker.logEvent("recommend_post_click_item", null);
				FeedAdapter.FeedViewHolder feedViewHolder = (FeedAdapter.FeedViewHolder) objs;
				InsTimeline insTimeline = feedViewHolder.page;
				if (insTimeline != null) {
					ArrayList dataList = insTimeline.timelineDataList;
					if (dataList != null) {
						// indexOf gives -1 when the clicked item is not in the list, and that
						// value is passed on unchanged.
						int index = dataList.indexOf(item);
						FeedItemsSection feedItemsSection = new FeedItemsSection(feedViewHolder, dataList, index);
						ZenroToActivity.Launcher.launch(feedViewHolder.feedAdapter.activity, feedItemsSection, "DownloadRecommend");
					}
				}
				return Unit.INSTANCE;
			}
			case 8: {
				EventTracker.logEvent("click_extraction_view", null);
				MoreDialog moreDialog = (MoreDialog) objs;
				// Only the first link's audio URI is used; with no links or no audio URI, the
				// dialog is just closed.
				LinkInfo linkInfo = (LinkInfo) kotlin.collections.CollectionsKt.getOrNull(moreDialog.task.linkInfoList, 0);
				if (linkInfo != null) {
					String audioUri = linkInfo.getAudioUri();
					if (audioUri != null) {
						Context context = moreDialog.getContext();
						Uri parse = Uri.parse(audioUri);
						// Resolve the audio URI to a local file path
						String path;
						if (DocumentsContract.isDocumentUri(context, parse)) {
							// External-storage ids look like "primary:Music/a.mp3" and become the
							// external storage directory plus "/Music/a.mp3"; volumes other than
							// primary give null.
							if ("com.android.externalstorage.documents".equals(parse.getAuthority())) {
								String[] parts = DocumentsContract.getDocumentId(parse).split(":");
								if ("primary".equalsIgnoreCase(parts[0])) {
									path = Environment.getExternalStorageDirectory() + "/" + parts[1];
								} else {
									path = null;
								}
							} else if ("com.android.providers.downloads.documents".equals(parse.getAuthority())) {
								String documentId = DocumentsContract.getDocumentId(parse);
								// A "raw:" id carries the path itself; any other non-numeric
								// document id gives null.
								if (documentId.startsWith("raw:")) {
									path = documentId.substring(4);
								} else {
									try {
										// A numeric id is appended to the public downloads content
										// URI and its data column is queried; a non-numeric id
										// throws NumberFormatException, which is caught here and
										// gives null.
										path = UriUtils.getDataColumn(context,
												ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
												Long.valueOf(documentId)), null, null);
									} catch (NumberFormatException e) {
										path = null;
									}
								}
							} else if ("com.android.providers.media.documents".equals(parse.getAuthority())) {
								// Media ids look like "audio:42", which queries the audio
								// collection with _id=42. A type other than image, video or audio
								// passes a null URI.
								String[] parts = DocumentsContract.getDocumentId(parse).split(":");
								String mediaType = parts[0];
								path = UriUtils.getDataColumn(context,
										"image".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
										: "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
										: "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null,
										"_id=?", new String[]{parts[1]});
							} else {
								path = null;
							}
						} else if ("content".equalsIgnoreCase(parse.getScheme())) {
							// For the photos provider authority, the last path segment is taken as
							// the path; any other content URI has its data column queried.
							path = "com.google.android.apps.photos.content".equals(parse.getAuthority())
									? parse.getLastPathSegment() : UriUtils.getDataColumn(context, parse, null, null);
						} else if ("file".equalsIgnoreCase(parse.getScheme())) {
							path = parse.getPath();
						} else {
							path = null;
						}
						BaseImmersiveActivity activity = moreDialog.activity;
						// The dialog is shown even when no path was resolved, with null passed in.
						DialogHost.show(new MessageDialog4(activity, path));
					}
				}
				// The dialog is dismissed in every outcome of this branch.
				moreDialog.dismissDialog();
				return Unit.INSTANCE;
			}
			case 9: {
				List tasks = (List) obj;
				HomeNavAssist homeNavAssist = (HomeNavAssist) objs;
				HomeBannerBaseBinding homeBannerBaseBinding = homeNavAssist.binding;
				// A null list throws here before any view is touched.
				kotlin.jvm.internal.Intrinsics.checkNotNull(tasks);
				// The first task goes to the large view and tasks 2 to 5 go to the four small
				// views; getOrNull gives null for any position past the end of the list.
				DownloadTaskVO taskOne = (DownloadTaskVO) kotlin.collections.CollectionsKt.getOrNull(tasks, 0);
				RecentlyItemView recentItemLarge = homeBannerBaseBinding.recentItemLarge;
				MainActivity activity2 = homeNavAssist.activity;
				DispatchFunction recentUsersSource = homeNavAssist.recentUsersSource;
				EventBus.Default dispatcher = EventBus.dispatcher;
				dispatcher.post(new TaskDataLogSupplier(taskOne, 1));
				// "recent_download_show" is logged only when the large view goes from having no
				// task to having one.
				if (recentItemLarge.taskVO == null && taskOne != null) {
					EventTracker.logEvent("recent_download_show", null);
				}
				recentItemLarge.activity = activity2;
				StatusUtil.Status status = DownloadManager.Companion.getTaskStatus(taskOne);
				boolean completed = status == StatusUtil.Status.COMPLETED;
				boolean changed;
				// The view counts as changed when the task differs or its completion state flips.
				// For example, the same task moving from running to COMPLETED sets changed, so the
				// thumbnail switches to the local file.
				if (kotlin.jvm.internal.Intrinsics.areEqual(recentItemLarge.taskVO, taskOne) && recentItemLarge.isBound == completed) {
					changed = false;
				} else {
					changed = true;
				}
				recentItemLarge.taskVO = taskOne;
				recentItemLarge.isBound = completed;
				dispatcher.post(new BindDataLog(completed));
				recentItemLarge.dispatchFunction = recentUsersSource;
				// 0 is VISIBLE and 8 is GONE, so an empty list hides the large view.
				recentItemLarge.setVisibility(taskOne != null ? 0 : 8);
				if (changed) {
					DownloadTaskVO downloadTaskVO2 = recentItemLarge.taskVO;
					if (downloadTaskVO2 != null) {
						MediaInfo mediaInfo = downloadTaskVO2.mediaInfo;
						String type = mediaInfo.type;
						ProfileLayoutBinding profileLayoutBinding = recentItemLarge.binding;
						// An unrecognised media type leaves the previous icon in place.
						if ("video".equals(type)) {
							profileLayoutBinding.typeIcon.setImageResource(R.drawable.ic_post_mark_video);
						} else if ("audio".equals(type)) {
							profileLayoutBinding.typeIcon.setImageResource(R.drawable.ic_post_mark_audio);
						} else if ("photo".equals(type)) {
							profileLayoutBinding.typeIcon.setImageResource(R.drawable.ic_post_mark_image);
						}
						ArrayList<LinkInfo> linkInfoList = downloadTaskVO2.linkInfoList;
						String localUri;
						// Image source fallback: the first link's local URI (only when the task is
						// COMPLETED), then its display URL, then the media thumbnail, then the
						// first link's URL. For a running task with a display URL, the display URL
						// is used.
						if (linkInfoList.size() > 0) {
							if (DownloadManager.Companion.getTaskStatus(downloadTaskVO2) == StatusUtil.Status.COMPLETED) {
								localUri = linkInfoList.get(0).getLocalUri();
							} else {
								localUri = null;
							}
							if (localUri == null || localUri.length() == 0) {
								localUri = linkInfoList.get(0).getDisplayUrl();
							}
						} else {
							localUri = null;
						}
						if (localUri == null || localUri.length() == 0) {
							localUri = mediaInfo.thumbnail;
						}
						if (localUri == null || localUri.length() == 0) {
							LinkInfo linkInfo2 = (LinkInfo) kotlin.collections.CollectionsKt.getOrNull(linkInfoList, 0);
							localUri = linkInfo2 != null ? linkInfo2.getUrl() : null;
						}
						dispatcher.post(new LogSupplier(localUri, 2));
						profileLayoutBinding.placeholder.setImageBitmap(null);
						MainActivity mainActivity = recentItemLarge.activity;
						// Loading needs the activity; without it the thumbnail and avatar are left
						// as they were.
						if (mainActivity != null) {
							RequestManager requestManager = Glide.with(mainActivity);
							Context context = mainActivity;
							Glide glide = Glide.get(context);
							((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.asBitmap()
									.load(localUri).skipMemoryCache(true)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
									.error(downloadTaskVO2.isAudio() ? R.drawable.ic_default_audio : R.mipmap.main_default_recently)).dontAnimate()).transform(new RecentlyItemView.CenterCropTransform()))
									.listener(new ImageLoadListener(recentItemLarge)).into(profileLayoutBinding.thumbnail);
							recentItemLarge.loadAvatar(downloadTaskVO2);
						}
					}
				}
				if (taskOne != null) {
					// The task state is refreshed on every call, even when nothing changed.
					recentItemLarge.updateTaskState(taskOne, false);
				}
				DownloadTaskVO taskTwo = (DownloadTaskVO) kotlin.collections.CollectionsKt.getOrNull(tasks, 1);
				ActionLambda3 callback = homeNavAssist.followingSource;
				homeBannerBaseBinding.recentItemFirst.bind(activity2, taskTwo, callback);
				DownloadTaskVO taskThree = (DownloadTaskVO) kotlin.collections.CollectionsKt.getOrNull(tasks, 2);
				ActionDispatcher callback2 = homeNavAssist.feedSource;
				homeBannerBaseBinding.recentItemSecond.bind(activity2, taskThree, callback2);
				DownloadTaskVO taskFour = (DownloadTaskVO) kotlin.collections.CollectionsKt.getOrNull(tasks, 3);
				UnaryCallback listener = homeNavAssist.storiesSource;
				homeBannerBaseBinding.recentItemThird.bind(activity2, taskFour, listener);
				DownloadTaskVO taskFive = (DownloadTaskVO) kotlin.collections.CollectionsKt.getOrNull(tasks, 4);
				CallbackDispatcher onSelectedChanged = homeNavAssist.highlightsSource;
				homeBannerBaseBinding.recentItemFourth.bind(activity2, taskFive, onSelectedChanged);
				View llSmallList = homeBannerBaseBinding.llSmallList;
				// The small-item row is shown only when there are at least two tasks.
				llSmallList.setVisibility(tasks.size() > 1 ? 0 : 8);
				return Unit.INSTANCE;
			}
			default: {
				// The click is logged even when a null receiver then stops playback from
				// advancing.
				EventTracker.logEvent("music_next_click", null);
				ZenroToActivity activity = (ZenroToActivity) objs;
				if (activity == null) {
					return Unit.INSTANCE;
				}
				activity.playNext();
				return Unit.INSTANCE;
			}
		}
	}
}
