/*
 * Fetches the system AutofillManager at construction, throwing when it is absent, and only then
 * attaches the host to AutofillHelper.
 */
package autofill

import android.view.autofill.AutofillManager
import app.dispatch.AutofillHelper
import app.dispatch.MediaItem

class AutofillController(
    private val host: MediaItem,
    private val listener: AutofillListener
) : StatusRepository {

    /**
     * The system [AutofillManager].
     */
    private val autofillManager =
        host.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

    /**
     * Initializers run in order, so a failed lookup prevents attaching.
     */
    init {
        AutofillHelper.attach(host)
    }

}
