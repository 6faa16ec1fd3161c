/*
 * Exposes an inner JavaScript bridge whose onWebContent, callable from WebView script, reports
 * empty page content as an exception to ParserConfig's handler when one is set; non-empty content
 * is left alone.
 */
package com.synerix.android.ump.fb.hd

import parser.ParserConfig
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FbHDParseClient {

    init {
        // Extensions of static resources; the set is built but not kept
        hashSetOf(
            ".js", ".css", ".jpg", ".jpeg", ".png", ".mp4", ".webm", ".m4v", ".m4a", ".mp3"
        )
    }

    /**
     * Three worker threads, created per client instance.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(3)

    @Keep
    inner class JSWebContent {
        @Keep
        @JavascriptInterface
        fun onWebContent(content: String) {
            if (content.isEmpty()) {
                val exception = Exception("Parse HD Content Empty")
                ParserConfig.exceptionHandler?.invoke(exception, null)
            }
        }
    }
}
