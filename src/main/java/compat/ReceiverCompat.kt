package compat

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.RequiresApi

/** Receiver registration on Android 13 and later, where the exported flag must be given. */
@RequiresApi(33)
object ReceiverCompat {

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)

    /** Registers no receiver: returns the current sticky intent of [filter], if any. */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @JvmStatic
    fun register(context: Context, filter: IntentFilter): Intent? = registerReceiver(context, null, filter)
}
