package start

import androidx.lifecycle.LiveData
import app.parse.ParseHub

/**
 * Tests share one process, and [ParseHub.parseResults] hands its last value to each new observer: a
 * later test's home screen would show this test's parse outcome again. [forget] empties it, as a new
 * process starts.
 */
object ParseResults {
    fun forget() {
        val live = LiveData::class.java
        val notSet = live.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        live.getDeclaredField("mData").apply { isAccessible = true }.set(ParseHub.parseResults, notSet)
        live.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(ParseHub.parseResults, -1)
    }
}
