package messages

import android.os.Bundle

/** Log message of a screen's onCreate: the saved state it was created with (null on a fresh start). */
class BundleMessage(private val savedState: Bundle?, private val kind: Int) : () -> String {
    override fun invoke(): String = "DownloadHistoryActivity:: onCreate: savedInstanceState=$savedState"
}
