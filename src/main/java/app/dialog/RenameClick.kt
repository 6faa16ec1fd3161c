package app.dialog

import selnevia.instagram.video.downloader.photo.R
import android.view.View
import android.widget.TextView
import app.ads6.FamilyAdInfo
import app.core.EventTracker
import app.dialog.action.BaseActionDialog
import app.host.DialogHost

/**
 * Callbacks of a [MoreDialog] ([owner]), picked by kind: 1 is the rename row (opens
 * [RenameAudioDialog], which reports back through a kind-5 instance whose owner it closes), 0
 * builds the house-ad card of the dialog's ad flipper for a [FamilyAdInfo].
 */
class RenameClick(@JvmField val owner: Any?, private val kind: Int) : View.OnClickListener, (FamilyAdInfo) -> BaseActionDialog {

    override fun onClick(view: View) {
        val dialog = owner as MoreDialog
        EventTracker.logEvent("history_music_click_more_rename", null)
        val renameAudioDialog = RenameAudioDialog(dialog.task, dialog.activity)
        renameAudioDialog.listener = RenameClick(dialog, 5)
        DialogHost.show(renameAudioDialog)
    }

    override fun invoke(info: FamilyAdInfo): BaseActionDialog {
        val dialog = owner as MoreDialog
        val card = dialog.ActionDialogView(dialog.activity, "ad_banner_download_dialog", "MoreDialog", info, R.layout.banner_ad_dialog)
        val contentView = card.contentView
        contentView.findViewById<TextView>(R.id.text_view_2)?.apply {
            text = info.name
            // Selected, so a long title scrolls (marquee).
            isSelected = true
        }
        if (info.desc.isNotEmpty()) {
            contentView.findViewById<TextView>(R.id.second_text_view)?.apply {
                text = info.desc
                visibility = View.VISIBLE
            }
        }
        if (info.cta.isNotEmpty()) {
            contentView.findViewById<TextView>(R.id.tv_action)?.text = info.cta
        }
        return card
    }
}
