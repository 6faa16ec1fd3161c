package dialog

import app.dialog2.DialogHost
import promo.universal.UniversalDialog

/** Queues the remote "universal" promo dialog in the main screen's dialog queue. */
class UniversalDialogHolder(val dialog: UniversalDialog) : DialogHost by dialog
