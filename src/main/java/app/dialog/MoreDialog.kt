/*
 * Builds the action menu for one download task as a binding dialog fragment. setupViews first
 * attaches a handler object to each row of the GridScreenBindingBase layout; each handler is built
 * from this dialog and an int. It then shows or hides every row and its divider based on the
 * task's media type, whether it has content, its caption, its link count and its platform. For a
 * video, the extract row is settled later by the callback of the audio-track check. The ad banner
 * lives from setupViews to onDestroyView, and onDismiss passes control to the optional dismiss
 * callback.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actiondialog.BaseActionDialog
import app.immersive.BaseImmersiveActivity
import app.adview.AdFlipperController
import app.ads6.FamilyAdInfo
import app.binding.GridScreenBindingBase
import app.callbacks.ActionLambda
import app.callbacks2.ActionLambda2
import app.callbacks2.ClickLambda
import app.callbacks2.MenuActionLambda
import app.callbacks2.ResultFactory
import app.action.EventHandler
import app.dialog2.BaseBindingDialogFragment
import app.core.LinkPatterns
import app.downloads.MediaDownloader
import app.parse.ActionHandler
import app.purchase.ShareClick
import app.share.ExceptionCallback
import app.task.CallbackDispatcher
import app.task.UnaryCallback
import app.ui.callbacks.NotificationPermissionHandler
import app.ui.postselect.PostActionHandler
import app.view.setOnClick
import callavio.ExtractMusicHelper
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO
import notices.Toasts

class MoreDialog(
    @JvmField
    val activity: BaseImmersiveActivity,
    @JvmField
    val task: DownloadTaskVO,
    @JvmField
    val onRepost: (() -> Unit)?,
    @JvmField
    val onDelete: (() -> Unit)?,
    private val onDismissCallback: (() -> Unit)?,
    private val source: String?,
) : BaseBindingDialogFragment<GridScreenBindingBase>() {
    @JvmField
    val tag: String = "MoreDialog"

    /** Where the menu was opened from ("Home", "History"), as the row clicks log it. */
    @JvmField
    val from: String? = source
    /**
     * Null until setupViews creates it; the ?. in onDestroyView skips disposal when setup never
     * ran.
     */
    private var adBanner: AdFlipperController? = null

    /**
     * Only ActivityNotFoundException raises a toast, using the share-app-not-found string; any
     * other exception passes without effect.
     */
    val errorListener: ExceptionCallback = object : ExceptionCallback {
        override fun onException(exception: Exception) {
            if (exception is ActivityNotFoundException) {
                Toasts.showToast(activity, R.string.share_app_not_found, false, 12)
            }
        }
    }

    public override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): GridScreenBindingBase {
        // attachToRoot is false, so the fragment machinery adds the view itself. Tying the binding
        // to viewLifecycleOwner lets bound observable data refresh only while the view exists.
        val viewDataBinding = GridScreenBindingBase.inflate(layoutInflater, viewGroup, false)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewDataBinding
    }

    public override fun setupViews() {
        // Handlers are attached before any visibility change, so a row hidden below still keeps
        // its handler while gone.
        setOnClick((binding as GridScreenBindingBase).tvGoWeb, CallbackDispatcher(this, 10))
        setOnClick((binding as GridScreenBindingBase).tvRepost, PostActionHandler(this, 6))
        setOnClick((binding as GridScreenBindingBase).tvShare, ShareClick(this, 3))
        setOnClick((binding as GridScreenBindingBase).tvCopyAll, NotificationPermissionHandler(this, 4))
        setOnClick((binding as GridScreenBindingBase).tvCopyHashTag, ClickLambda(this, 5))
        setOnClick((binding as GridScreenBindingBase).tvRename, RenameClick(this, 1))
        setOnClick((binding as GridScreenBindingBase).tvDelete, ActionLambda2(this, 5))
        setOnClick((binding as GridScreenBindingBase).tvLocation, ActionLambda(this, 8))
        setOnClick((binding as GridScreenBindingBase).tvExtract, EventHandler(this, 7))
        setOnClick((binding as GridScreenBindingBase).tvWallpaper, MenuActionLambda(this, 3))
        setOnClick((binding as GridScreenBindingBase).tvRingtone, ActionHandler(this, 9))

        // The activity also serves as the Context for the audio-track check and the Facebook label
        // lookup.
        val context: Context = activity
        // For audio, the wallpaper, repost, copy-all and hashtag rows are always hidden, while
        // ringtone, share, location and rename follow hasContent. The extract row is not touched
        // here, so it keeps its layout visibility.
        if (this.task.mediaInfo.mediaType == "audio") {
            val hasContent = this.task.hasContent
            (binding as GridScreenBindingBase).tvWallpaper.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvWallpaperLine.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvRingtone.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRingtoneLine.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRepost.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvRepostLine.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvCopyAll.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvCopyAllLine.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvCopyHashTag.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvCopyHashTagLine.setVisibility(View.GONE)
            (binding as GridScreenBindingBase).tvShare.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvShareLine.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvLocation.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvLocationLine.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRename.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRenameDivider.setVisibility(
                if (hasContent) View.VISIBLE else View.GONE
            )
        } else {
            // Covers any other media type. The literal 8 equals View.GONE, so the ringtone row is
            // always hidden here; the rename row is not touched in this branch.
            val mediaContent = task.hasContent
            (binding as GridScreenBindingBase).tvRingtone.setVisibility(8)
            (binding as GridScreenBindingBase).tvRingtoneLine.setVisibility(8)
            if (task.hasVideo()) {
                // Picks the first link whose type is "video"; when there is none, the check below
                // receives a null localUri.
                val iterator = task.linkInfos.iterator()
                var hasVideoTrack: LinkInfo? = null
                while (iterator.hasNext()) {
                    val linkInfo = iterator.next() as LinkInfo
                    if (linkInfo.type == "video") {
                        hasVideoTrack = linkInfo
                        break
                    }
                }
                // The extract row's visibility is left to the result passed to UnaryCallback(this,
                // 8); this branch never sets it directly.
                ExtractMusicHelper.checkHasAudioTrack(
                    context,
                    hasVideoTrack?.localUri,
                    UnaryCallback(this, 8) as (Boolean) -> Unit
                )
            } else {
                (binding as GridScreenBindingBase).tvExtract.setVisibility(8)
                (binding as GridScreenBindingBase).tvExtractLine.setVisibility(8)
            }
            val caption = task.mediaInfo.caption
            // Everything from the first '#' of the caption on
            val hashTag = if (caption == null || caption.length <= 0) {
                ""
            } else {
                // For example, "Sunset #sea #sky" gives "#sea #sky", so the hashtag row shows.
                // "Sunset" has no '#', gives "" and hides the row. A lone "#" still counts as one
                // character and shows the row.
                val hashIndex = caption.indexOf("#")

                if (hashIndex >= 0) caption.substring(hashIndex) else ""
            }
            (binding as GridScreenBindingBase).tvCopyHashTag.setVisibility(
                if (hashTag.length > 0) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvCopyHashTagLine.setVisibility(
                if (hashTag.length > 0) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRepost.setVisibility(
                if (mediaContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvRepostLine.setVisibility(
                if (mediaContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvShare.setVisibility(
                if (mediaContent) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvShareLine.setVisibility(
                if (mediaContent) View.VISIBLE else View.GONE
            )
            // With content, any non-video type (image or unrecognised) shows the wallpaper row,
            // and a video shows it only when MediaDownloader.isFeatureEnabled() returns true.
            // Without content the row is hidden. The row and its line evaluate the same rule.
            val isVideo = task.mediaInfo.mediaType == "video"
            (binding as GridScreenBindingBase).tvWallpaper.setVisibility(
                if (mediaContent) {
                    if (isVideo) {
                        if (MediaDownloader.isFeatureEnabled()) View.VISIBLE else View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
            )
            (binding as GridScreenBindingBase).tvWallpaperLine.setVisibility(
                if (mediaContent) {
                    if (isVideo) {
                        if (MediaDownloader.isFeatureEnabled()) View.VISIBLE else View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
            )
            val description = task.mediaInfo.caption
            // Copy-all depends only on a non-empty caption, not on hasContent. Because it reads
            // the same caption, a visible hashtag row always comes with a visible copy-all row.
            val hasDescription = if (description != null) description.length > 0 else false
            (binding as GridScreenBindingBase).tvCopyAll.setVisibility(
                if (hasDescription) View.VISIBLE else View.GONE
            )
            (binding as GridScreenBindingBase).tvCopyAllLine.setVisibility(
                if (hasDescription) View.VISIBLE else View.GONE
            )
            // Location needs exactly one link and content. A task with three links stays hidden
            // even with content, and so does a single-link task without content.
            val containsSingle = task.linkInfos.size == 1
            (binding as GridScreenBindingBase).tvLocation.setVisibility(
                if (!containsSingle || !mediaContent) View.GONE else View.VISIBLE
            )
            (binding as GridScreenBindingBase).tvLocationLine.setVisibility(
                if (!containsSingle || !mediaContent) View.GONE else View.VISIBLE
            )
        }
        // A new controller is built on every setupViews call, placed into layoutMenuAd under the
        // "ad_banner_download_dialog" key; both trailing handlers are constructed with this
        // dialog.
        adBanner = AdFlipperController(
            activity,
            "ad_banner_download_dialog",
            (binding as GridScreenBindingBase).layoutMenuAd,
            true,
            RenameClick(this, 0),
            ResultFactory(this, 15) as () -> Unit
        )
        val postWebSource = task.mediaInfo.platform

        // Facebook swaps the start drawable and the label but leaves the row visible. Instagram
        // shows the row and its line only when sourceUrl is a post link. Any other platform keeps
        // the layout's defaults.
        if (postWebSource == "facebook") {
            (binding as GridScreenBindingBase).tvGoWeb
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_go_web_facebook,
                    0,
                    0,
                    0
                )
            (binding as GridScreenBindingBase).tvGoWeb
                .setText(context.getString(R.string.go_web_facebook))
        } else if (postWebSource == "instagram") {
            (binding as GridScreenBindingBase).tvGoWeb
                .setVisibility(if (LinkPatterns.isPostLink(task.mediaInfo.sourceUrl)) View.VISIBLE else View.GONE)
            (binding as GridScreenBindingBase).tvGoWebLine
                .setVisibility(if (LinkPatterns.isPostLink(task.mediaInfo.sourceUrl)) View.VISIBLE else View.GONE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner once the view it was placed into has been torn down.
        adBanner?.dispose()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Runs the caller's hook only after the base dismissal; a null callback means nothing
        // extra happens.
        if (onDismissCallback != null) {
            onDismissCallback.invoke()
        }
    }

    /** Closes the menu (the row handlers call this after their action). */
    fun close() {
        dismissSafely()
    }

    /** Closes the menu, as the delete row does before its confirmation. */
    fun dismissMenu() {
        // Makes the same call as close; the two differ only in name.
        dismissSafely()
    }

    /**
     * Passes every argument straight to BaseActionDialog and adds no members; as an inner class,
     * each instance also holds this MoreDialog.
     */
    inner class ActionDialogView(
        context: Context,
        title: String,
        content: String,
        familyAdInfo: FamilyAdInfo?,
        gPlayIconId: Int,
    ) : BaseActionDialog(context, title, content, familyAdInfo, gPlayIconId)
}
