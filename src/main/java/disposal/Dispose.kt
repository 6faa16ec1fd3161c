package disposal

import android.app.Dialog
import app.host.DialogHost

/** Closes a dialog an activity holds, safely (see [DialogHost.dispose]). */
fun Dialog.dispose() = DialogHost.dispose(this)
