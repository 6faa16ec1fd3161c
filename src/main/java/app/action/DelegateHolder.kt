package app.action

import app.share.ExceptionCallback
import app.di.DependencyBundle
import notices.Toasts
import android.content.ActivityNotFoundException
import java.util.ArrayList
import x.B_2
import x.C_2
import x.r_2
import T7.c_2
import Q5.y_2

/**
 * One holder serves several interfaces. Each method casts target to the type it needs, so calling
 * a method that doesn't match the held object throws ClassCastException.
 */
class DelegateHolder(var target: Any? = null) : ExceptionCallback, c_2, Ld.a_2<Any>, r_2 {
    override fun a(timeUs: Long, otherUs: Long): Long {
        return otherUs
    }

    override fun b(timeUs: Long, otherUs: Long): Long {
        return 0L
    }

    override fun c(timeUs: Long, otherUs: Long): Long {
        // This equals Long.MIN_VALUE + 1.
        return -9223372036854775807L
    }

    override fun d(timeUs: Long): U7.i_2 {
        return target as U7.i_2
    }

    override fun e(timeUs: Long, otherUs: Long): Long {
        return 0L
    }

    override fun f(timeUs: Long): Long {
        return 1L
    }

    override fun onError(e: Exception) {
        // Only ActivityNotFoundException shows a toast, and it needs target to be the dialog. All
        // other errors are dropped.
        if (e is ActivityNotFoundException) {
            val targetAction = target as MultiOperationDialog
            Toasts.showToast(targetAction.context, R.string.s_app_not_available)
        }
    }

    override fun get(): Any {
        return y_2.h((target as DependencyBundle).bridge)
    }

    override fun getTimeUs(timeUs: Long): Long {
        return 0L
    }

    override fun h(): Boolean {
        return true
    }

    override fun i(): Long {
        return 0L
    }

    override fun j(timeUs: Long, otherUs: Long): Long {
        return 1L
    }

    override fun get(i: Int): B_2 {
        return (target as ArrayList<*>)[i] as C_2
    }
}
