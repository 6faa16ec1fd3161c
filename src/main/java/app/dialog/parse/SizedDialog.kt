/*
 * Dialog with a caller-given theme that, on every start, sizes its window to 80% of the default
 * display's pixel width and ignores outside touches while cancelling stays enabled.
 */
package app.dialog.parse

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.dialog.BaseDialog

class SizedDialog(
    context: Context, theme: Int
) : BaseDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        window?.let {
            val displayMetrics = DisplayMetrics()
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
            display.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            it.setLayout((screenWidth * 0.8).toInt(), -2)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
