package app.core

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog2.BaseDialogFragment
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import selnevia.instagram.video.downloader.photo.R
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ViewUtils2 {
    /**
     * The shared HTTP client, built on first use: connect, write and read each time out after
     * 30 seconds (no overall call timeout).
     */
    @JvmField
    val lazyValue: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()
    }

    fun getTodayDate(): String {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }

    @JvmStatic
    fun currentThreadName(): String {
        return Thread.currentThread().name
    }

    /** Called as a plain function, from Java too: ViewUtils2.getTrimmedText(view). */
    @JvmStatic
    fun getTrimmedText(view: TextView): String = view.getTrimmedText()

    @JvmName("trimmedTextOf")
    fun TextView.getTrimmedText(): String {
        return this.text?.toString()?.trim() ?: ""
    }

    fun getAccentColor(): Int {
        return ContextCompat.getColor(Utils.getApp(), R.color.colorAccent)
    }

    fun getStringSafe(context: Context?, id: Int): String {
        return runCatching {
            context?.getString(id) ?: StringUtils.getString(id)
        }.getOrDefault("")
    }

    fun getFormattedString(context: Context?, id: Int, vararg args: Any?): String {
        return runCatching {
            context?.getString(id, *args) ?: StringUtils.getString(id, *args)
        }.getOrDefault("")
    }

    // 在 TextView 上使用渐变色
    fun TextView.applyGradient(startColor: Int, endColor: Int) {
        runCatching {
            //渐变色构造器
            val mLinearGradient = LinearGradient(
                0F, 0F, paint.measureText(getTrimmedText()),  // x0, y0, x1
                0F, startColor, endColor, Shader.TileMode.CLAMP
            )
            paint.shader = mLinearGradient
            invalidate()
        }
    }

    /**
     * 显示 dialog: 先判断 Activity 是否可用, 若 dialog 或已存在的 DialogFragment 正在显示则先关闭, 再立即提交显示
     */
    /** Called as a plain function with the dialog first: ViewUtils2.showDialogSafely(dialog, context). */
    @JvmStatic
    fun showDialogSafely(dialog: BaseDialogFragment, context: Context): Boolean = dialog.showDialogSafely(context)

    /** Same showing path as [showDialogSafely]. */
    @JvmStatic
    fun showDialog(dialog: BaseDialogFragment, context: Context): Boolean = dialog.showDialogSafely(context)

    /** Shows the guide dialog the caller built, by the same safe path. */
    @JvmStatic
    fun showGuide(dialog: BaseDialogFragment, context: Context): Boolean = dialog.showDialogSafely(context)

    @JvmStatic
    @JvmName("showDialogSafelyOn")
    fun BaseDialogFragment.showDialogSafely(context: Context): Boolean {
        val act = context as? FragmentActivity ?: return false

        return runCatching {
            if (act.isFinishing || act.isDestroyed) return false

            val fm = act.supportFragmentManager

            // 若窗口正在展示, 则关闭窗口
            if (this.isAdded) {
                val ownFm = this.parentFragmentManager
                this.dismissAllowingStateLoss()
                ownFm.executePendingTransactions()
            }

            // 查找窗口
            fm.fragments.filter { javaClass.isInstance(it) }.forEach { existingDialog ->
                if (existingDialog is DialogFragment && existingDialog.isAdded) {
                    existingDialog.dismissAllowingStateLoss()
                }
            }

            // 提交 dialog 到界面并显示出来
            // 注意: 当使用 null 标签并重复添加时，可能会添加多个 Fragment

            fm.beginTransaction().apply {
                setReorderingAllowed(true)
                add(this@showDialogSafely, null)
                // 强制提交以确保UI同步显示
                commitNow()
            }

            true
        }.getOrDefault(false)
    }
}
