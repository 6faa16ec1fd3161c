package screens

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen whose options menu is rebuilt from a posted task (app.backend.DispatchRunnable kind 12
 * calls invalidateOptionsMenu on it).
 */
open class HostActivity : AppCompatActivity() {
    companion object {
        /** Read by Java callers as a static (decompiled companion read); it stays 0. */
        @JvmField
        var stableFlag: Int = 0
    }
}
