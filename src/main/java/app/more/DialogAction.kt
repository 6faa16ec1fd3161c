package app.more

import app.dialog.MoreDialog

/**
 * Work for the more menu on the main thread, picked by [kind]; kind 1: the audio-track check has
 * answered [flag], and the extract row is shown only for a video with an audio track.
 */
class DialogAction(private val kind: Int, private val dialog: MoreDialog, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val visibility = if (flag) 0 else 8
                dialog.binding.tvExtract.setVisibility(visibility)
                dialog.binding.tvExtractLine.setVisibility(visibility)
            }
        }
    }
}
