/*
 * Holds a recycler row whose root view hosts an ad flipper; one AdFlipperController is built when
 * the holder is created, using the row as its container and top slide-in/out animations.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adbase.BaseActionDialog
import app.adview.AdFlipperController
import app.ads6.FamilyAdInfo
import app.parse.ActionHandler
import selnevia.instagram.video.downloader.photo.R

class AdViewHolder(@JvmField val context: Context, val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The row view must be a ViewGroup, or holder creation fails on the cast.
     */
    val loader = AdFlipperController(
        context,
        "ad_icon_home_frequently",
        view as ViewGroup, true,
        ActionHandler(this, 8) as (FamilyAdInfo) -> BaseActionDialog,
        null,
        R.anim.anim_slide_top_in,
        R.anim.anim_slide_top_out,
    )

    class AdView2(
        context: Context,
        theme: String,
        id: String,
        list: FamilyAdInfo,
        priority: Int
    ) : BaseActionDialog(context, theme, id, list, priority)
}
