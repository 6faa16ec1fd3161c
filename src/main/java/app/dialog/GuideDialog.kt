/*
 * Sizes the dialog window on start to 80% of the screen width with content-wrapped height, and
 * lets back close it but not taps outside.
 */
package app.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

class GuideDialog(context: Context, theme: Int) : BaseDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            // Example: a 1080-pixel-wide display gives 864; toInt drops any fraction.
            window.setLayout((displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
