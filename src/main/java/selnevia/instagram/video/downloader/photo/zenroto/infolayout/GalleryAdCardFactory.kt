package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.view.View
import android.widget.TextView
import app.ads6.FamilyAdInfo
import app.dialog.action.BaseActionDialog
import selnevia.instagram.video.downloader.photo.R

/**
 * Builds the house-ad card of the preview's "ad_icon_gallery_video" flipper for one ad: the ad's
 * name, description and call to action on the gallery_ad_dialog card. A card being built means the
 * flipper has an ad, so the layout's ad container is shown.
 */
class GalleryAdCardFactory(private val layout: MultiInfoLayout) : (FamilyAdInfo) -> BaseActionDialog {

    override fun invoke(info: FamilyAdInfo): BaseActionDialog {
        layout.binding.videoContainer.visibility = View.VISIBLE
        val card = BaseActionDialog(layout.context, "ad_icon_gallery_video", "Preview", info, R.layout.gallery_ad_dialog)
        card.contentView.findViewById<TextView>(R.id.text_view_2)?.text = info.name
        card.contentView.findViewById<TextView>(R.id.second_text_view)?.apply {
            text = info.desc
            visibility = if (info.desc.isNotEmpty()) View.VISIBLE else View.GONE
        }
        card.contentView.findViewById<TextView>(R.id.tv_action)?.text = info.cta
        return card
    }
}
