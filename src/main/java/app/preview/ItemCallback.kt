package app.preview

import events.EventBus
import preview.PreviewLoadCallback

/**
 * Told when the post detail a preview page asked for has been loaded and saved into its timeline
 * entry (ParseHelper.startParse). The page itself follows the entry through its ProgressListener,
 * so only the outcome is logged here.
 */
class ItemCallback : PreviewLoadCallback {

    override fun invoke(useDatabase: Boolean) {
        EventBus.post { "preview detail loaded: saved=$useDatabase" }
    }
}
