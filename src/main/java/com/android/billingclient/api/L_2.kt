package com.android.billingclient.api

import android.net.Uri
import com.synerix.android.ump.base.exception.BaseParseException
import okhttp3.Call
import okhttp3.Request
import ump.parse.HttpRequestHelper
import ump.parse.ParseResult2

/**
 * The app's HTTP fetch-and-parse helper (not billing API: R8 placed it in this package), with the
 * small static helpers its callers use. Result codes: 2000 success, 3000 nothing parsed, 3001 the
 * parser threw, 5553 the call failed; an HTTP error gives the HTTP status.
 */
class L_2 {

    @Volatile
    private var call: Call? = null

    /**
     * Sends [request] and parses a successful body with [parser]. Blocking.
     */
    fun <T> x(request: Request, parser: (String) -> T): ParseResult2<T> {
        val url = request.url.toString()
        return try {
            val newCall = HttpRequestHelper.client.newCall(request)
            call = newCall
            newCall.execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    ParseResult2(url, response.code, response.message, null)
                } else {
                    try {
                        val data = parser(body)
                        if (data != null) {
                            ParseResult2(url, 2000, "success", data)
                        } else {
                            ParseResult2(url, 3000, "no data", null)
                        }
                    } catch (e: Exception) {
                        ParseResult2<T>(url, 3001, "parse exception", null).also { it.cause = e }
                    }
                }
            }
        } catch (e: Exception) {
            ParseResult2<T>(url, 5553, "call onFailure e: " + e.message, null).also { it.cause = e }
        } finally {
            call = null
        }
    }

    /**
     * Sends [request] and parses a successful page with [parser], which gets the body and the url
     * the request ended at (after redirects). That url is kept as the result's info. A
     * BaseParseException of the parser gives its code and becomes the cause. Blocking.
     */
    fun <T> y(request: Request, parser: (String, String) -> T?): ParseResult2<T> {
        val url = request.url.toString()
        var finalUrl = url
        val result: ParseResult2<T> = try {
            val newCall = HttpRequestHelper.client.newCall(request)
            call = newCall
            newCall.execute().use { response ->
                finalUrl = response.request.url.toString()
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    ParseResult2<T>(url, response.code, response.message, null)
                } else {
                    try {
                        val data = parser(body, finalUrl)
                        if (data != null) {
                            ParseResult2<T>(url, 2000, "success", data)
                        } else {
                            ParseResult2<T>(url, 3000, "no data", null)
                        }
                    } catch (e: BaseParseException) {
                        throw e
                    } catch (e: Exception) {
                        ParseResult2<T>(url, 3001, "parse exception", null).also { it.cause = e }
                    }
                }
            }
        } catch (e: BaseParseException) {
            ParseResult2<T>(url, e.code, e.message ?: "", null).also { it.cause = e }
        } catch (e: Exception) {
            ParseResult2<T>(url, 5553, "call onFailure e: " + e.message, null).also { it.cause = e }
        } finally {
            call = null
        }
        result.info = finalUrl
        return result
    }

    /**
     * Cancels the request this client is sending, if any.
     */
    fun c() {
        call?.cancel()
    }

    companion object {

        /**
         * A failed result for [url] with [code] and [msg], made without a request.
         */
        @JvmStatic
        fun <T> m(client: L_2, url: String, code: Int, msg: String): ParseResult2<T> {
            return ParseResult2(url, code, msg, null)
        }

        /**
         * The host a result's link came from, or null for a link without one.
         */
        @JvmStatic
        fun v(url: String): String? {
            return Uri.parse(url).host
        }

        /**
         * Compares two dotted version names part by part as numbers ("1.10" > "1.9"); a missing
         * or non-numeric part counts as 0. Negative, zero or positive like compareTo.
         */
        @JvmStatic
        fun k(first: String, second: String): Int {
            val a = first.split(".")
            val b = second.split(".")
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                if (x != y) {
                    return x.compareTo(y)
                }
            }
            return 0
        }

        /**
         * Puts [args] into the "%s" places of [template] in turn; args left over are appended in
         * square brackets, and a null template reads "null".
         */
        @JvmStatic
        fun u(template: String?, vararg args: Any?): String {
            val text = template.toString()
            val builder = StringBuilder(text.length + 16 * args.size)
            var start = 0
            var i = 0
            while (i < args.size) {
                val at = text.indexOf("%s", start)
                if (at == -1) {
                    break
                }
                builder.append(text, start, at).append(args[i++].toString())
                start = at + 2
            }
            builder.append(text, start, text.length)
            if (i < args.size) {
                builder.append(" [").append(args[i++].toString())
                while (i < args.size) {
                    builder.append(", ").append(args[i++].toString())
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
