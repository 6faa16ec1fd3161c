/*
 * A bottom sheet that hosts the welfare sections. Its content height is the screen height less
 * 92dp, and it is fully expanded when started. setupViews sets dialogShown, creates the renderer
 * and then the binder, which needs that renderer, and logs the show. It then moves the no-login
 * section first for one entry point and attaches the debounced info and close clicks and a
 * claimEvents observer. The companion isShowing flag is true from onStart until onDismiss, and
 * onDismiss also resets the binder's claim flags and detaches the renderer from the store.
 */
package app.dispatch5

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.actions.WelfareStore
import app.binding.WelfareBaseBinding
import app.callbacks.ClickHandler
import app.callbacks.SelectionClickListener
import app.click.ClickDebouncer
import app.core.EventTracker
import app.dialog2.BaseBottomSheetFragment
import app.immersive.BaseImmersiveActivity
import app.parse.ActionHandler
import app.util.ScreenMetrics
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WelfareDialog(
    @JvmField val activity: BaseImmersiveActivity,
    val from: String,
    @JvmField
    val callback: (() -> Unit)?
) : BaseBottomSheetFragment<WelfareBaseBinding>() {

    /**
     * Rounded the same way as the dialog width. At density 2.75, 92dp is 253.5, which becomes 253,
     * so a 2400px screen gives 2147. This height is applied to clContent and returned by
     * debugAddBehaviorTask.
     */
    val contentHeight = ScreenMetrics.screenHeight - (92.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
    @JvmField
    var dataAssist: WelfareContentRenderer? = null
    var claimBinder: WelfareDialogBinder? = null

    override val addBehaviorTask: Boolean get() = true

    override val cancelOnTouchOutside: Boolean get() = false

    override val debugAddBehaviorTask: Int get() = contentHeight

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WelfareBaseBinding {
        return WelfareBaseBinding.inflate(inflater, container, false).apply {
            // Tying the binding to the view's lifecycle owner makes its LiveData-backed
            // expressions update only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun setupViews() {
        // setValue must be called on the main thread. Every sheet that runs setup sets this shared
        // LiveData to true.
        dialogShown.setValue(true)
        // The renderer is created first because the binder takes it as an argument, and the !!
        // holds because the renderer was assigned on the line just before.
        dataAssist = WelfareContentRenderer(activity, binding as WelfareBaseBinding, this)
        claimBinder = WelfareDialogBinder(activity, from, binding as WelfareBaseBinding, this, dataAssist!!)
        EventTracker.logEvent(
            "welfare_dialog_show",
            Bundle().apply {
                putString("from", from)
            }
        )

        with(binding as WelfareBaseBinding) {
            clContent.apply {
                layoutParams = layoutParams.apply {
                    height = contentHeight
                }
            }
            // Show the no-login section first when opened after a parse failure
            if (from == "from_parse_fail") {
                val noLoginRoot = includeNoLogin.root
                // The root is removed before it is re-added, because adding a view that still has
                // a parent throws. Index 0 puts the no-login section first.
                containerLayout.removeView(noLoginRoot)
                containerLayout.addView(noLoginRoot, 0)
            }
            ClickDebouncer.attach(500, SelectionClickListener(this@WelfareDialog, 2), ivClose)
            // Observed with the view's lifecycle, so delivery stops when the sheet's view is
            // destroyed. The click handlers above and below each ignore repeat clicks within
            // 500ms.
            WelfareStore.claimEvents.observe(
                viewLifecycleOwner,
                ActionHandler(this@WelfareDialog, 1)
            )
            ClickDebouncer.attach(500, ClickHandler(this@WelfareDialog, 3), includeNoAds.ivInfo)
            ClickDebouncer.attach(500, SettingsClickHandler(this@WelfareDialog, 1), includeBatch.ivInfo)
            ClickDebouncer.attach(500, SwitchClickListener(this@WelfareDialog, 0), includeNoLogin.ivInfo)
        }
    }

    companion object {
        /**
         * Shared across all instances; it is set in onStart and cleared in onDismiss.
         */
        var isShowing: Boolean = false
        val dialogShown = MutableLiveData<Boolean>()
    }

    override fun onStart() {
        super.onStart()
        isShowing = true
        // The Material bottom sheet frame is looked up by its library id. If it is not found, the
        // sheet keeps its default state.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        EventTracker.logEvent(
            "welfare_dialog_hide",
            Bundle().apply {
                putString("from", from)
            }
        )
        // Clears both claim helpers' active and rewardUnlocked flags. The ?. chain skips this if
        // setupViews never created the binder.
        claimBinder?.noLoginClaim?.active = false
        claimBinder?.noLoginClaim?.rewardUnlocked = false
        claimBinder?.batchClaim?.active = false
        claimBinder?.batchClaim?.rewardUnlocked = false
        // Removes the same stateObserver instance that bindAll added, and cancels every animator
        // in the renderer's map.
        dataAssist?.let { assist ->
            WelfareStore.observers.remove(assist.stateObserver)
            assist.animators.values.forEach { it.cancel() }
        }
    }

}
