package app.dispatch5

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseDialog

/**
 * The rules of the welfare tasks: [title] over one line of text per entry of [lines], in order.
 * It closes on a tap outside or on back.
 */
class WelfareInfoDialog(
    val mContext: Context,
    val title: String,
    val lines: ArrayList<*>,
) : BaseDialog(mContext, app.R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density + 0.5f).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = title
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
        })
        for (line in lines) {
            content.addView(TextView(context).apply {
                text = line?.toString()
                textSize = 14f
                setPadding(0, (8 * density + 0.5f).toInt(), 0, 0)
            })
        }
        setContentView(content)
        setCanceledOnTouchOutside(true)
    }
}
