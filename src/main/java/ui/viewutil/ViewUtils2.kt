/*
 * Helpers that clip views to a full or rounded outline and switch them between VISIBLE and GONE,
 * compiled into a Java class named ViewUtils2.
 */
@file:JvmName("ViewUtils2")

package ui.viewutil

import android.view.View
import app.core.EventTracker
import app.ui.callbacks2.CornerOutlineProvider
import app.ui.callbacks2.FullOutlineProvider
import app.ui.callbacks2.RoundRectOutlineProvider
import com.blankj.utilcode.util.SizeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun View.applyOutlineClip() {
    outlineProvider = FullOutlineProvider()
    clipToOutline = true
}

fun View.applyCornerRadii(
    radiusDp: Int? = null,
    topLeftDp: Int? = null,
    topRightDp: Int? = null,
    bottomRightDp: Int? = null,
    bottomLeftDp: Int? = null
) {
    // When no radius is given at all, the view's existing outline and clipping are left as they
    // were.
    if (radiusDp == null &&
        topLeftDp == null &&
        topRightDp == null &&
        bottomRightDp == null &&
        bottomLeftDp == null
    ) {
        return
    }

    // radiusDp wins over the corner values: radiusDp 8 with topLeftDp 4 uses only
    // RoundRectOutlineProvider with 8 dp in pixels. Without radiusDp, unset corners reach
    // CornerOutlineProvider as null.
    outlineProvider = if (radiusDp != null) {
        RoundRectOutlineProvider(SizeUtils.dp2px(radiusDp.toFloat()).toFloat())
    } else {
        CornerOutlineProvider(
            topLeftDp?.let { SizeUtils.dp2px(it.toFloat()).toFloat() },
            topRightDp?.let { SizeUtils.dp2px(it.toFloat()).toFloat() },
            bottomRightDp?.let { SizeUtils.dp2px(it.toFloat()).toFloat() },
            bottomLeftDp?.let { SizeUtils.dp2px(it.toFloat()).toFloat() }
        )
    }
    clipToOutline = true
}

@JvmField
val ZERO = 0

fun setVisibilityTracked(view: View, visible: Boolean) {
    // Logs only on a change from GONE to visible, so showing an INVISIBLE view or repeating the
    // call logs nothing.
    if (view.visibility == View.GONE && visible) {
        EventTracker.logEvent("home_recent_download_show", null)
    }
    setVisible(view, visible)
}

fun setVisible(view: View, visible: Boolean) {
    // False gives GONE rather than INVISIBLE, so the view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 标准日期格式(格林尼治时区)(时分秒)
 */
private val dateFormatHms =
    SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).also { it.timeZone = TimeZone.getTimeZone("GMT+0:00") }
