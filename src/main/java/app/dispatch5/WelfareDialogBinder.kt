/*
 * Creates the claim controllers for the batch and no-login sections and attaches the no-ads claim
 * button. Each RewardStatusHelper receives its section's claim layout, progress bar, image and
 * label, the shared button and message strings, and three callbacks built around this binder.
 * Construction also observes WelfareStore.rewardEvents through dialog.viewLifecycleOwner. That
 * owner exists only while the fragment has a view, so the binder is built in setupViews.
 */
package app.dispatch5

import android.os.Bundle
import app.action.DeferredAction
import app.action.InfoLogSupplier
import app.actions.DefaultValueSupplier
import app.actions.WelfareStore
import app.binding.WelfareBaseBinding
import app.click.ClickDebouncer
import app.dialog.ConfirmDialog
import app.immersive.BaseImmersiveActivity
import app.parse.BoundThunk
import app.parse.DispatchThunk
import app.parse.MiscThunk
import app.reward.RewardStatusHelper

class WelfareDialogBinder(
    @JvmField
    val activity: BaseImmersiveActivity,
    @JvmField
    val from: String,
    binding: WelfareBaseBinding,
    @JvmField
    val dialog: WelfareDialog,
    welfareDataAssist: WelfareContentRenderer
) {

    @JvmField
    val dataAssist = welfareDataAssist
    @JvmField
    val batchClaim: RewardStatusHelper
    @JvmField
    val noLoginClaim: RewardStatusHelper
    /**
     * Starts as null; nothing in this class assigns it.
     */
    @JvmField
    var observer: ConfirmDialog? = null

    init {
        val batch = binding.includeBatch
        batchClaim = RewardStatusHelper(
            activity,
            Bundle().apply { putString("type", "welfare_batch") },
            "welfare_batch",
            batch.llClaim,
            batch.pbWatch,
            batch.badgeImage,
            batch.tvClaim,
            activity.getString(app.R.string.app_watch_and_claim),
            activity.getString(app.R.string.welfare_ad_unavailable_message),
            activity.getString(app.R.string.welfare_ad_remaining),
            DefaultValueSupplier(4),
            DispatchThunk(this, 3),
            InfoLogSupplier(this, 6)
        )

        val noLogin = binding.includeNoLogin
        // Takes the same type, tag and strings as the batch helper. Only the bound views and the
        // three callbacks differ, and it gets secondImage where the batch helper gets badgeImage.
        noLoginClaim = RewardStatusHelper(
            activity,
            Bundle().apply { putString("type", "welfare_batch") },
            "welfare_batch",
            noLogin.llClaim,
            noLogin.pbWatch,
            noLogin.secondImage,
            noLogin.tvClaim,
            activity.getString(app.R.string.app_watch_and_claim),
            activity.getString(app.R.string.welfare_ad_unavailable_message),
            activity.getString(app.R.string.welfare_ad_remaining),
            MiscThunk(1),
            DeferredAction(this, 2),
            BoundThunk(this, 3)
        )

        val noAds = binding.includeNoAds
        // The no-ads claim button ignores repeat clicks within 500ms.
        ClickDebouncer.attach(500, ViewClickHandler(this, 0), noAds.clClaim)
        // The result observer is tied to the dialog's view lifecycle, so it stops receiving events
        // when that view is destroyed.
        WelfareStore.rewardEvents.observe(dialog.viewLifecycleOwner, ResultObserver(this))
        // translationX is in pixels, not dp, so the no-ads icon starts 100px left of its laid-out
        // position on every screen density.
        noAds.iconView.translationX = -100.0f
    }

}
