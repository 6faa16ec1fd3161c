package state

import android.os.Bundle

/** Log message of a screen's onSaveInstanceState: the state it hands over. */
class StateMessage(private val outState: Bundle, private val kind: Int) : () -> String {
    override fun invoke(): String = "DownloadHistoryActivity:: onSaveInstanceState: $outState"
}
