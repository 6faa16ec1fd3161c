/*
 * Shows the downloaded items as a row of tabs and previews the chosen one full size: a photo
 * through Glide, or a video through one ExoPlayer kept in the view model's player holder. Callers
 * pass the list and start index through the companion's static fields before launching, and
 * onCreate reads them once. Each selection goes through updateSelectedTab, which swaps the
 * preview, moves the tab indicator and picks which set buttons show. A set click runs
 * onSetClicked, which either applies at once when the reward ad is intercepted or shows a reward
 * dialog whose callbacks carry the flow on; photos end in applyWallpaper, which hands the preview
 * drawable to the view model on the IO dispatcher.
 */
package selnevia.instagram.video.downloader.photo.wallpaper

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import app.advert.AdManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.immersive.BarMode
import app.immersive.BaseImmersiveActivity
import app.callbacks.ClickHandler
import app.callbacks.DismissHandler
import app.callbacks.DispatchClickListener
import app.callbacks.ExitDismissHandler
import app.callbacks.SelectionClickListener
import callbacks.TabSelectedListener
import app.callbacks.TaskInvoker
import app.callbacks.ValueInvoker
import app.callbacks.ViewClickListener
import callbacks.WallpaperAppliedCallback
import app.callbacks.WallpaperResultCallback
import clicks.viewClick
import com.synerix.android.downloads.db.LinkInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import app.binding.ActivitySetPhotoBinding
import app.binding.ItemPreviewBinding
import app.dialog.MessageDialog
import app.host.DialogHost
import app.downloads.MediaDownloader
import selnevia.instagram.video.downloader.photo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.RingtoneWallpaperHelper
import events.EventBus as Logger
import playback.PlayerEventListener
import app.reward.RewardAdManager
import setwallpaper.PlayerStartCallback
import setwallpaper.SetWallpaperViewModel

class SetPhotoWallpaperActivity : BaseImmersiveActivity() {

    /**
     * Static handoff from start to onCreate: the list never goes into the Intent, so these fields
     * hold it until the new activity copies them, and a second start before that replaces them.
     */
    companion object {
        var pendingList: List<LinkInfo>? = null
        var pendingPosition: Int = 0

        /**
         * Both fields must be set before startActivity, because onCreate reads them when the
         * activity is created.
         */
        fun start(context: FragmentActivity, dataList: List<LinkInfo>, position: Int) {
            pendingList = dataList
            pendingPosition = position
            val intent = Intent(context, SetPhotoWallpaperActivity::class.java)
            context.startActivity(intent)
        }
    }

    /** [start] under the name the preview and the task menu call. */
    object Launcher {
        @JvmStatic
        fun start(context: FragmentActivity, dataList: List<LinkInfo>, position: Int) =
            Companion.start(context, dataList, position)
    }

    lateinit var binding: ActivitySetPhotoBinding

    /**
     * The view model outlives configuration changes, so the player in its playerHolder survives
     * recreation and is only released by finish.
     */
    val viewModel: SetWallpaperViewModel by viewModels<SetWallpaperViewModel>()

    var linkInfos: List<LinkInfo>? = null

    /**
     * Start index copied from pendingPosition; it is clamped to the last tab before use.
     */
    var selectedPosition = 0
    /** The item on show, as the set buttons read it (selectedInfo). */
    @JvmField
    var linkInfo: LinkInfo? = null
    var selectedInfo: LinkInfo?
        get() = linkInfo
        set(value) {
            linkInfo = value
        }
    /**
     * The previously selected tab, whose indicator is hidden when the next one is chosen.
     */
    var selectedTab: TabLayout.Tab? = null

    /**
     * Registered while the activity is being constructed, as the result API requires before the
     * activity starts; results go to WallpaperResultCallback.
     */
    val mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            WallpaperResultCallback(this)
        )

    /** The launcher of the live-wallpaper picker (mLauncher), as the reward callback reads it. */
    @JvmField
    val wallpaperTarget: ActivityResultLauncher<Intent> = mLauncher

    /**
     * The progress dialog that applyWallpaper shows, kept here after it is created.
     */
    @JvmField
    var messageDialog: MessageDialog? = null

    /**
     * Releases the shared player after super.finish, so leaving through finish frees the player
     * held in the view model.
     */
    override fun finish() {
        super.finish()
        viewModel.playerHolder.get().release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_photo)
        applyBarStyle(BarMode.HIDE_ALL, binding.ivBack)

        linkInfos = pendingList
        selectedPosition = pendingPosition
        // A null list means the activity was started without start, or the process was recreated
        // and the companion fields are back to their defaults; with nothing to show it closes.
        if (linkInfos == null) {
            finish()
            return
        }

        val itemCount = linkInfos!!.size
        linkInfos?.forEachIndexed { i, info ->
            val itemPreviewBinding =
                ItemPreviewBinding.inflate(LayoutInflater.from(this), null, false)
            Glide.with(this)
                .load(info.localFilePath)
                .into(itemPreviewBinding.ivThumbnail)

            val view = itemPreviewBinding.layoutItem
            // 10 dp rounded to pixels: at density 2.75 this is 27.5 + 0.5 = 28 px. Only the outer
            // edges get it, and a single item gets both sides because the second call keeps
            // paddingLeft.
            if (i == 0) {
                view.setPadding((resources.displayMetrics.density * 10 + 0.5f).toInt(), 0, 0, 0)
            }
            if (i == itemCount - 1) {
                view.setPadding(view.paddingLeft, 0, (resources.displayMetrics.density * 10 + 0.5f).toInt(), 0)
            }

            // The item root becomes the tab's custom view; setTabIndicatorVisible later looks up
            // v_indicator inside it.
            val newTab = binding.tabLayout.newTab().apply {
                customView = itemPreviewBinding.root
            }
            binding.tabLayout.addTab(newTab)
        }

        // The first tab is not selected through the TabLayout; updateSelectedTab is called
        // directly below.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // Clamp the requested position to the last tab
        var selectIndex = selectedPosition
        // Example: position 7 with 5 items selects index 4.
        if (selectIndex > itemCount - 1) {
            selectIndex = itemCount - 1
        }
        val tab = binding.tabLayout.getTabAt(selectIndex)
        updateSelectedTab(tab)

        viewClick(500, ViewClickListener(this, 0), binding.tvSetHome)

        viewClick(500, SelectionClickListener(this, 0), binding.tvSetScreenLock)

        viewClick(500, DispatchClickListener(this, 0), binding.tvSetWallpaper)

        viewClick(500, ClickHandler(this, 0), binding.ivBack)
    }

    /**
     * Pauses the video while the screen is hidden; the player itself is kept so it can be reused
     * on return.
     */
    override fun onStop() {
        super.onStop()
        viewModel.playerHolder.get().player?.pause()
    }

    /**
     * Syncs the preview, the tab indicators and the set buttons to one tab. A null tab counts as
     * position 0; an index outside the list leaves selectedInfo null, so the preview stays as it
     * was while the indicators and buttons still update.
     */
    fun updateSelectedTab(tab: TabLayout.Tab?) {
        val pos = tab?.position ?: 0
        selectedInfo = linkInfos?.getOrNull(pos)
        val info = selectedInfo

        if (info != null) {
            val viewModel = this@SetPhotoWallpaperActivity.viewModel
            val previewPhoto = binding.previewPhoto
            val previewVideo = binding.previewVideo

            val localUri = info.localUri
            if (localUri != null) {
                // Any type other than "video" is previewed as a picture.
                if (info.type == "video") {
                    previewPhoto.visibility = View.GONE
                    previewVideo.visibility = View.VISIBLE

                    val playerManager = viewModel.playerHolder.get()
                    val context = previewVideo.context

                    // Create the shared player on first use
                    if (playerManager.player == null) {
                        val newPlayer = ExoPlayer.Builder(context).build()
                        playerManager.player = newPlayer
                        newPlayer.addListener(PlayerEventListener(playerManager))
                    }
                    val player = playerManager.player!!

                    previewVideo.player = player
                    // REPEAT_MODE_ONE loops the current video.
                    previewVideo.player?.repeatMode = Player.REPEAT_MODE_ONE
                    previewVideo.requestFocus()

                    // Stored in playerManager.onStarted once the new item is set below.
                    val onStarted = PlayerStartCallback(player)

                    Logger.tag("[PlayerManager]")
                    Logger.debug { "play $localUri, current ${playerManager.currentUri}" }

                    // Another video is loaded: reset the player before switching
                    val currentUri = playerManager.currentUri
                    if (currentUri != null && localUri != currentUri) {
                        val stoppingUri = playerManager.currentUri
                        if (stoppingUri == playerManager.currentUri && stoppingUri != null) {
                            Logger.tag("[PlayerManager]")
                            Logger.debug { "stop $stoppingUri" }
                            val oldPlayer = playerManager.player
                            if (oldPlayer != null) {
                                playerManager.onStarted = null
                                playerManager.currentUri = null
                                oldPlayer.pause()
                                oldPlayer.stop()
                                oldPlayer.clearMediaItems()
                            }
                        } else {
                            Logger.tag("[PlayerManager]")
                            Logger.debug { "nothing to stop" }
                        }
                    }

                    // currentUri is recorded before prepare, so the next selection can compare
                    // against it.
                    playerManager.currentUri = localUri
                    playerManager.onStarted = onStarted
                    val mediaItem = MediaItem.fromUri(localUri)
                    playerManager.player?.setMediaItem(mediaItem)
                    playerManager.player?.prepare()
                } else {
                    previewPhoto.visibility = View.VISIBLE
                    previewVideo.visibility = View.GONE

                    // The placeholder shows while loading, dontAnimate skips the fade, RESOURCE
                    // caches the decoded image on disk, and fitCenter keeps the whole picture
                    // visible. applyWallpaper later reads this view's drawable.
                    Glide.with(previewPhoto).load(localUri)
                        .placeholder(R.mipmap.wallpaper_preview_placeholder)
                        .apply(
                            RequestOptions().dontAnimate().diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE
                            )
                        )
                        .fitCenter()
                        .into(previewPhoto)
                }
            }
        }

        // Hide runs before show, so reselecting the current tab leaves its indicator visible.
        setTabIndicatorVisible(selectedTab, false)
        setTabIndicatorVisible(tab, true)

        selectedTab = tab

        // A photo shows llSetBtn; any other type shows llSetWallpaper only when MediaDownloader
        // reports the feature enabled, so with it off a video shows no set buttons.
        val isPhoto = selectedInfo?.type == "photo"
        binding.llSetBtn.visibility = if (isPhoto) View.VISIBLE else View.GONE
        binding.llSetWallpaper.visibility =
            if (!isPhoto && MediaDownloader.isFeatureEnabled()) View.VISIBLE else View.GONE
    }


    /**
     * Does nothing for a null tab or for a custom view that is not a ViewGroup or lacks
     * v_indicator.
     */
    fun setTabIndicatorVisible(
        tab: TabLayout.Tab?,
        visible: Boolean
    ) {
        if (tab == null) return
        (tab.customView as? ViewGroup)
            ?.findViewById<View>(R.id.v_indicator)
            ?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The set buttons: [target] is the wallpaper the picture goes to ("home", "home_lock"). */
    fun setWallpaper(target: String, info: LinkInfo) = onSetClicked(target, info)

    /**
     * An item without localUri returns silently. Both branches first ask AdManager whether
     * "RewardAd" is intercepted. If so, a video goes straight to saveLiveWallpaperPath with
     * mLauncher, whose result reaches WallpaperResultCallback, and a photo goes to applyWallpaper.
     * Otherwise a reward dialog is shown: for a video its action runs TaskInvoker with localUri
     * and DismissHandler handles dismissal; for a photo it runs ValueInvoker with originPath and
     * uses ExitDismissHandler. originPath is not used on the video path.
     */
    fun onSetClicked(originPath: String, info: LinkInfo) {
        val localUri = info.localUri ?: return
        if (info.type == "video") {
            val shouldInterceptAd = AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")
            if (shouldInterceptAd) {
                RingtoneWallpaperHelper.saveLiveWallpaperPath(
                    Uri.parse(localUri),
                    this,
                    mLauncher
                )
                return
            }

            RewardAdManager.getInstance().createDialog(
                this@SetPhotoWallpaperActivity,
                "set",
                "History",
                "wallpaper",
                getString(R.string.set_as_wallpaper),
                { TaskInvoker(this, localUri, 0).invoke() }
            ).apply {
                addOnDismissListener(DismissHandler(this@SetPhotoWallpaperActivity, 0))
                DialogHost.show(this)
            }
        } else {
            val shouldInterceptAd = AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")
            if (shouldInterceptAd) {
                applyWallpaper(originPath)
                return
            }

            RewardAdManager.getInstance().createDialog(
                this@SetPhotoWallpaperActivity,
                "set",
                "History",
                "wallpaper",
                getString(R.string.set_as_wallpaper),
                { ValueInvoker(0, this, originPath).invoke() }
            ).apply {
                addOnDismissListener(ExitDismissHandler(this@SetPhotoWallpaperActivity, 0))
                DialogHost.show(this)
            }
        }

    }

    /** The reward callback of a photo: the picture goes to the wallpaper [originPath] names. */
    fun handleImagePath(originPath: String) = applyWallpaper(originPath)

    fun applyWallpaper(originPath: String) {
        // The progress dialog is shown and stored before the background work starts.
        val md = MessageDialog(this, null, true)
            .also { messageDialog = it }
        DialogHost.show(md)

        // The drawable is read here on the main thread, before the coroutine moves to the IO
        // dispatcher.
        val bitmap: Drawable? = binding.previewPhoto.drawable
        val onFinished = WallpaperAppliedCallback(this)
        // Runs in viewModelScope, so the work is tied to the view model rather than to this
        // activity instance; WallpaperAppliedCallback receives the outcome.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.setWallpaper(bitmap, this@SetPhotoWallpaperActivity, originPath, onFinished)
        }
    }
}
