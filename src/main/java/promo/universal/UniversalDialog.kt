package promo.universal

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.core.EventTracker
import app.dialog.BaseDialog
import app.ui.callbacks.DialogClickListener
import app.host.DialogHost
import promo.dialog.DialogCallbacks
import promo.dialog.PromoDialogConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The remote promo dialog: the downloaded background image of [config], its action button (text,
 * colours) and an optional close button. The action runs the config's link through
 * [callbacks]; each show is counted per day ("date|count") and per dialog name, the counts the
 * host reads before it shows the dialog again.
 */
class UniversalDialog(activity: Activity, themeResId: Int) : BaseDialog(activity, themeResId) {

    /** The binding the host inflated for the dialog, if its layout has one. */
    var binding: ViewDataBinding? = null

    var config: PromoDialogConfig? = null

    /** dialog_name of the shown config, the parameter of the dialog's events. */
    fun eventParams(): Bundle = Bundle().apply { putString("dialog_name", config?.dialogName) }

    fun getBundle(): Bundle = eventParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = config ?: return
        setContentView(binding?.root ?: buildContent(bean))
        setCanceledOnTouchOutside(false)
        setCancelable(bean.disableUserBack != true)
    }

    override fun onStart() {
        super.onStart()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        if (isShowing) return
        super.show()
        Companion.isShowing = true
        recordShow()
        EventTracker.logEvent("universal_dialog_show", eventParams())
    }

    override fun dismiss() {
        super.dismiss()
        Companion.isShowing = false
    }

    private fun buildContent(bean: PromoDialogConfig): View {
        val density = context.resources.displayMetrics.density
        fun dp(v: Int) = (v * density + 0.5f).toInt()
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24), dp(24), dp(24), dp(24))
        }
        val image = ImageView(context).apply { adjustViewBounds = true }
        bean.savePath?.let { path -> BitmapFactory.decodeFile(path)?.let { image.setImageBitmap(it) } }
        column.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (!bean.updateText.isNullOrEmpty()) {
            column.addView(TextView(context).apply {
                text = bean.updateText
                setPadding(0, dp(12), 0, 0)
            })
        }
        if (!bean.btnText.isNullOrEmpty()) {
            val button = TextView(context).apply {
                text = bean.btnText
                gravity = Gravity.CENTER
                setTextColor(parseColor(bean.btnTextColor, Color.WHITE))
                background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    buttonColors(bean.btnBgColorArr)
                ).apply { cornerRadius = dp(24).toFloat() }
            }
            button.setOnClickListener(DialogClickListener(1, this, bean))
            column.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)).apply {
                topMargin = dp(16)
            })
        }
        root.addView(column)
        if (bean.isShowClose == true) {
            val close = TextView(context).apply {
                text = "✕"
                setPadding(dp(12), dp(8), dp(12), dp(8))
                setOnClickListener {
                    EventTracker.logEvent("universal_dialog_close", eventParams())
                    DialogHost.dismiss(this@UniversalDialog)
                }
            }
            root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        }
        return root
    }

    /** Today's show count ("yyyy-MM-dd|count") and the total per dialog name go up by one. */
    private fun recordShow() {
        val pref = context.getSharedPreferences("sp_universal_dialog", Activity.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val parts = pref.getString("dialog_show_record", "")?.split("|")
        val count = if (parts != null && parts.size == 2 && parts[0] == today) (parts[1].toIntOrNull() ?: 0) else 0
        val editor = pref.edit().putString("dialog_show_record", "$today|${count + 1}")
        val name = config?.dialogName
        if (!name.isNullOrEmpty()) editor.putInt(name, pref.getInt(name, 0) + 1)
        editor.apply()
    }

    private fun parseColor(value: String?, default: Int): Int =
        runCatching { Color.parseColor(value) }.getOrDefault(default)

    /** The button's gradient from a list of colours ("#AAAAAA,#BBBBBB"); one colour is repeated. */
    private fun buttonColors(value: String?): IntArray {
        val colors = value?.split(",")?.mapNotNull { runCatching { Color.parseColor(it.trim()) }.getOrNull() }
            ?.takeIf { it.isNotEmpty() } ?: listOf(Color.parseColor("#FF7E3FF2"))
        return if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
    }

    companion object {
        /** The host side of the dialog: configuration, logging, VIP state and link handling. */
        @JvmField
        var callbacks: DialogCallbacks? = null

        var callback: DialogCallbacks?
            get() = callbacks
            set(value) {
                callbacks = value
            }

        /** True while a universal dialog is on screen. */
        var isShowing: Boolean = false
    }
}
