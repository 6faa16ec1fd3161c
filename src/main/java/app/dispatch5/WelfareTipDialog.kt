package app.dispatch5

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseDialog

/**
 * The home screen's welfare tip: [title] over one row per entry of [items], each a pair of an icon
 * (drawable id) and its text, in order. It closes on a tap outside or on back.
 */
class WelfareTipDialog(
    val mContext: Context,
    val title: String,
    val items: ArrayList<*>,
) : BaseDialog(mContext, app.R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density + 0.5f).toInt()
        val iconSize = (24 * density + 0.5f).toInt()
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
        for (item in items) {
            val pair = item as? Pair<*, *> ?: continue
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, (10 * density + 0.5f).toInt(), 0, 0)
            }
            (pair.first as? Int)?.let { icon ->
                row.addView(ImageView(context).apply { setImageResource(icon) }, iconSize, iconSize)
            }
            row.addView(TextView(context).apply {
                text = pair.second?.toString()
                textSize = 14f
                setPadding((10 * density + 0.5f).toInt(), 0, 0, 0)
            })
            content.addView(row)
        }
        setContentView(content)
        setCanceledOnTouchOutside(true)
    }
}
