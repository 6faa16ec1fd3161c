/*
 * Activity base that shows the action bar's up arrow and closes the screen when it is tapped.
 */
package app.immersive

import android.os.Bundle
import android.view.MenuItem

open class UpNavActivity : BaseImmersiveActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reports the platform home id; finishing consumes the event, and other items
        // go to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
