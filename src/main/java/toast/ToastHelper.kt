package toast

import android.content.Context
import android.widget.Toast

/**
 * Short toasts of the developer screen.
 */
object ToastHelper {

    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context.applicationContext ?: context, text, Toast.LENGTH_SHORT).show()
    }
}
