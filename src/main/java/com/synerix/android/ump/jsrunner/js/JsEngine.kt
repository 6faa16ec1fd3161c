/*
 * Suspending JavaScript evaluator contract plus a varargs callback interface kept from shrinking
 * by @Keep.
 */
package com.synerix.android.ump.jsrunner.js

import androidx.annotation.Keep

interface JsEngine {

    suspend fun evaluate(javaScript: String): Any?

    suspend fun destroy()

    @Keep
    interface JsCallback {
        @Keep
        fun onCallback(vararg parameter: Any?): Any?
    }
}
