package app.dialog

import android.app.Activity
import android.content.Context

/** The blocking message dialog (MessageDialog) the history screen shows while it deletes. */
typealias MessageDialog2 = MessageDialog

/** A message dialog over context's activity that taps outside and back don't close. */
fun MessageDialog2(context: Context, message: String?): MessageDialog =
    MessageDialog(context as Activity, message, false)
