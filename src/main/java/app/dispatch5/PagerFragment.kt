package app.dispatch5

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.dialog.BaseDialog

/**
 * The welfare rules dialog opened from a task's info icon: [title] on top, then each of [lines] as a numbered
 * rule. A tap anywhere on it closes it.
 */
class PagerFragment(
    context: Context,
    val title: String?,
    val lines: List<*>,
) : BaseDialog(context, app.R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density + 0.5f).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        content.addView(TextView(context).apply {
            text = title.orEmpty()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(0xFF222222.toInt())
        })
        lines.forEachIndexed { index, line ->
            content.addView(TextView(context).apply {
                text = "${index + 1}. $line"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(0xFF555555.toInt())
                setPadding(0, (10 * density + 0.5f).toInt(), 0, 0)
            })
        }
        content.setOnClickListener { dismiss() }
        setContentView(ScrollView(context).apply { addView(content) })
        setCanceledOnTouchOutside(true)
    }
}
