/*
 * Hosts one preview page and chooses between two paths at construction. If the post still needs
 * parsing, it creates a ParseHelper; onViewCreated then inflates the parse loading stub, loads the
 * thumbnail, starts the parse and observes TimelineRepository. Otherwise it creates a
 * ZenroToPresenter right away, and onViewCreated binds it to the preview stub. Lifecycle callbacks
 * forward to the presenter: it pauses on pause and stop, reselects the current page on resume, and
 * releases its video players on destroy. Each presenter call is guarded by a null check, since on
 * the parse path no presenter exists.
 */
package app.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.action.DebugLogSupplier
import app.action.DeferredAction
import app.adview.AdFlipperController
import app.binding.AbstractSubstituteBinding
import app.challenge.PromptClickListener
import app.data.ContentData
import events.EventBus
import app.parse.MiscThunk
import app.timeline.task.TimelineRepository
import app.click.ClickDebouncer
import app.ui.postselect.PostActionHandler
import com.bumptech.glide.Glide
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView
import preview.PreviewAdapter

class PreviewFragment(
    val previewActivity: ZenroToActivity,
    val previewBean: ContentData,
    val fromTag: String,
    val sourceActivity: ZenroToActivity,
    val targetActivity: ZenroToActivity
) : Fragment() {
    /**
     * This field is set in onCreateView, so it is still null while the constructor's init block
     * runs.
     */
    var binding: AbstractSubstituteBinding? = null
    /**
     * When both this and the presenter exist, this is handed to the presenter as its info change
     * listener.
     */
    var dataHolder: PostActionHandler? = null
    @JvmField
    var controller: ZenroToPresenter? = null
    @JvmField
    var parseHelper: ParseHelper? = null

    /** Told the result once a reward unlock of this page's downloads finishes; null when unset. */
    var onUnlockResult: ((Boolean) -> Unit)? = null

    /** The page's presenter (controller). */
    val presenter: ZenroToPresenter?
        get() = controller

    init {
        // The post still has to be parsed when there is no media yet or its node list is empty
        val hide = previewBean.data == null || (previewBean.extra != null && previewBean.extra!!.isNodeListEmpty)
        EventBus.dispatcher.post(PreviewVisibilityEvent(hide))
        if (hide) {
            EventBus.dispatcher.post(MiscThunk(24))
            // ParseHelper keeps this DeferredAction as onFinished and runs it from updateLikeState
            // once the media has loaded.
            parseHelper = ParseHelper(previewActivity, previewBean, DeferredAction(this, 15))
            if (binding != null && controller != null) {
                controller!!.bindPreview(binding!!.vsParse)
            }
        } else {
            // The presenter is created here, but the fragment has no view yet, so its stub is
            // bound later in onViewCreated.
            initPreview()
        }
    }

    /**
     * With no data, this returns before any presenter is made. Each call builds a new presenter
     * that replaces the previous one.
     */
    fun initPreview() {
        EventBus.dispatcher.post(DebugLogSupplier(this, 19))
        val data = previewBean.data ?: return
        controller = ZenroToPresenter(previewActivity, this, data, fromTag, sourceActivity, targetActivity)
        if (binding != null) {
            controller!!.bindPreview(binding!!.vsPreview)
        }
        if (dataHolder != null && controller != null) {
            controller!!.setInfoChangeListener(dataHolder!!)
        }
    }

    /** A tap on the page shows or hides the play controls of both video layouts. */
    fun onPreviewClick() {
        val layouts = controller?.infoLayouts ?: return
        // The new state is the inverse of the multi layout's current state, and it is applied to
        // both layouts so they stay in step. For example, if the controls are visible, both
        // layouts hide them.
        val visible = !layouts.multiInfoLayout.controlsVisible
        layouts.multiInfoLayout.setPlayControlVisibility(visible)
        layouts.horizontalInfoLayout.setPlayControlVisibility(visible)
    }

    /**
     * The first call flips the activity's infoShown flag and refreshes the tips once. Every call
     * then rebinds all video holders, and when an info change listener is set it restarts playback
     * only on the holder at the adapter's current position.
     */
    fun refreshHolders() {
        if (controller == null) {
            return
        }
        if (!controller!!.previewActivity.infoShown) {
            controller!!.previewActivity.infoShown = true
            controller!!.infoLayouts?.updateTips(true)
        }
        val adapter = controller!!.pagerAdapter ?: return
        val hasInfoChangeListener = controller!!.infoChangeListener != null
        for (holder in adapter.holders) {
            if (holder is PreviewAdapter.VideoHolder) {
                val videoHolder: PreviewAdapter.VideoHolder = holder
                videoHolder.bindMedia()
                if (hasInfoChangeListener && videoHolder.mediaIndex == adapter.currentPosition) {
                    videoHolder.startPlayback()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (controller != null) {
            // After a configuration change, the controls are rebuilt and the play control is
            // re-synced for the page currently shown.
            controller!!.updateControls()
            controller!!.syncPlayControl(controller!!.currentIndex, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept for onViewCreated, which returns early when it is null.
        binding = DataBindingUtil.inflate(inflater, R.layout.bg_file_item_multi_preview, container, false)
        return binding!!.root
    }

    /**
     * This disposes the ad flipper and releases each video holder's player. The holders are
     * gathered in a separate set and removed afterwards, because removing from a HashSet while
     * iterating it throws ConcurrentModificationException.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (controller == null) {
            return
        }

        val infoLayoutHelper = controller!!.infoLayouts
        if (infoLayoutHelper != null) {
            val flipper: AdFlipperController? = infoLayoutHelper.multiInfoLayout.adFlipper
            if (flipper != null) {
                flipper.dispose()
            }
        }

        val pagerAdapter = controller!!.pagerAdapter
        if (pagerAdapter != null) {
            EventBus.dispatcher.post(MiscThunk(21))
            val list: HashSet<RecyclerView.ViewHolder> = pagerAdapter.holders
            val removalList: HashSet<RecyclerView.ViewHolder> = HashSet<RecyclerView.ViewHolder>()
            for (holder in list) {
                if (holder is PreviewAdapter.VideoHolder) {
                    val videoHolder: PreviewAdapter.VideoHolder = holder
                    videoHolder.releasePlayer()
                    removalList.add(holder)
                }
            }
            list.removeAll(removalList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (controller != null) {
            // Only the presenter's initialized flag is cleared. The presenter itself survives the
            // view for onResume and onDestroy.
            controller!!.initialized = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (controller != null) {
            controller!!.pagerAdapter?.pauseAll()
        }
    }

    override fun onResume() {
        super.onResume()
        if (controller != null) {
            // The current index is re-run through the presenter's page selection.
            controller!!.onPageSelected(controller!!.currentIndex)
        }
    }

    /**
     * Nothing is written to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        if (controller != null) {
            controller!!.pagerAdapter?.pauseAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) {
            return
        }

        val container: CustomBannerAdContainer = previewActivity.binding.adContainer

        val substituteView: SubstituteView = binding!!.substitute
        substituteView.adContainer = container
        // The attach listener is registered on the ad container only when the substitute view is
        // already attached.
        if (substituteView.attached) {
            container.addVisibilityListener(substituteView.attachListener)
        }

        // This is the same test as in init, and it must agree with it, because parseHelper exists
        // only on the hide branch.
        val hide = previewBean.data == null || (previewBean.extra != null && previewBean.extra!!.isNodeListEmpty)
        if (!hide) {
            if (controller != null) {
                controller!!.bindPreview(binding!!.vsPreview)
            }
            if (dataHolder != null && controller != null) {
                controller!!.setInfoChangeListener(dataHolder!!)
            }
            return
        }

        val ph = parseHelper
        if (ph != null) {
            val leftStub: ViewStubProxy = binding!!.vsParse
            val viewStub: ViewStub? = leftStub.viewStub
            // ViewStubProxy's viewStub becomes null after inflation, so the stub is inflated at
            // most once.
            if (viewStub != null) {
                viewStub.setLayoutResource(R.layout.parse_loading_layout)
                viewStub.inflate()
            }
            val root: View? = leftStub.root
            if (root != null) {
                // Binding gives ParseHelper the views that updateLikeState shows, hides and
                // animates.
                ph.binding = DataBindingUtil.bind(root)
            }

            val binding = ph.binding
            val activity = ph.activity

            if (binding != null) {
                Glide.with(activity)
                    .load(ph.media.displayUrl)
                    .dontAnimate()
                    .apply(ph.requestOptions)
                    .into(binding.imageView)
                binding.animationView.setAnimation("ins_parse_lottie.json")

                // The parse starts only after the views and animation are set, since startParse
                // may call updateLikeState at once when nodes already exist.
                ph.startParse()
            }

            // The listener is observed with the view's lifecycle owner, not the fragment's.
            TimelineRepository.observe(viewLifecycleOwner, ph.progressListener)

            val titleText = ph.binding?.titleText
            if (titleText != null) {
                // Taps on the title are debounced to one per 500 ms.
                ClickDebouncer.debounce(500, PromptClickListener(ph, 10), titleText)
            }
        }
    }
}
