/*
 * Implements a Runnable that carries two untyped values and picks its behaviour from an integer
 * kind. Each branch casts field0 and field1 to the types it needs, so a mismatched pair fails with
 * a ClassCastException when run, not when built. Kind 1 does most of the work: it takes the lines
 * of one RTSP message and splits on whether the first line matches the reply pattern. Replies are
 * matched by CSeq to a pending request and then dispatched by status and method. Incoming requests
 * get an automatic 405 reply. The other kinds hand their pair to a library helper, run a network
 * call and route its outcome, collect a gauge reading, or focus a text field and raise the
 * keyboard.
 */
package app.dispatch4

import message.MessagePart

import options.SupportedMethods

import rtsp.DescriptionParser
import rtsp.PlaybackRange
import rtsp.RtpInfoParser
import rtsp.RtspReply
import rtsp.RtspRequest

import android.net.Uri
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.M_2

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.d_2
import com.google.android.exoplayer2.source.rtsp.e_2
import com.google.android.exoplayer2.source.rtsp.h_2
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.util.Timer
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.util.fi.Consumer

import java.io.IOException

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker

import media.Checks
import media.MediaUtil

import playback.PlayReply

import gauges.GaugeCollector

import app.dialog.RenameAudioDialog

// Runnable whose body is chosen by [kind]; [field0] and [field1] carry the captured values.
class DispatchRunnable(val kind: Int, val field0: Any?, val field1: Any?) : java.lang.Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                field0 as ReportingController
                field1 as ReportingTracker

                // Kind 0 only forwards the controller and tracker to the static helper; nothing is
                // checked here.
                ReportingController.a(field0, field1)
            }
            1 -> {
                field0 as d_2.b_2
                val rtspMessageList = field1 as ImmutableList<String>

                val client = field0.`this$0`
                // A first line that matches h_2.b is handled as a reply to one of our requests.
                // Any other first line goes to the else branch, which validates it as a request
                // and answers it.
                val isResponse = h_2.b.matcher(rtspMessageList[0]).matches()
                val sender = client.h
                if (isResponse) {
                    val statusMatcher = h_2.b.matcher(rtspMessageList[0])
                    Checks.checkArgument(statusMatcher.matches())
                    val statusText = statusMatcher.group(1)!!
                    val parsedStatus = java.lang.Integer.parseInt(statusText)
                    // The message must contain an empty line after at least the status line. For
                    // example, ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives blankIndex 2,
                    // headers ["CSeq: 3"] and body "v=0". Multiple body lines are rejoined with
                    // h_2.h.
                    val blankIndex = rtspMessageList.indexOf("")
                    Checks.checkArgument(blankIndex > 0)
                    val headerLines = rtspMessageList.subList(1, blankIndex)
                    val headerBuilder = e_2.a_2()
                    headerBuilder.b(headerLines)
                    val rtspHeaders = e_2(headerBuilder)
                    val lineSeparator = h_2.h
                    val rtspMessage = MessagePart(lineSeparator).join(rtspMessageList.subList(blankIndex + 1, rtspMessageList.size))
                    val response = RtspReply(parsedStatus, rtspHeaders, rtspMessage)
                    val headers = response.headers
                    val cseqText = headers.c("CSeq")
                    // A reply without CSeq fails here, before any lookup. The parsed number is the
                    // key into the pending-request map d_2.f(client).
                    Checks.checkNotNull(cseqText)
                    val cseq = java.lang.Integer.parseInt(cseqText)
                    val request = d_2.f(client).get(cseq) as RtspRequest?
                    if (request != null) {
                        // The entry is removed before the reply is processed, so each request is
                        // answered at most once. A reply whose CSeq is not in the map is dropped
                        // without any callback.
                        d_2.f(client).remove(cseq)
                        val statusCode = response.statusCode
                        val method = request.method
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    // A 301 or 302 resets client.o to 0 unless it is -1. It then
                                    // takes the new target from the Location header and calls
                                    // d_2.a(client).c again with the current client.l. A redirect
                                    // without Location is reported through client.a.a and stops
                                    // there.
                                    if (statusCode == 301 || statusCode == 302) {
                                        if (client.o != -1) {
                                            client.o = 0
                                        }
                                        val location = headers.c("Location")
                                        if (location == null) {
                                            client.a.a("Redirection without new location.", null)
                                            return
                                        }
                                        val uri = Uri.parse(location)
                                        client.i = h_2.d(uri)
                                        client.k = h_2.b(uri)
                                        d_2.a(client).c(d_2.b(client), client.l)
                                        return
                                    }
                                } else if (client.k != null && !client.q) {
                                    val headerName = e_2.b("WWW-Authenticate")
                                    val authenticate = headers.a.d(headerName)
                                    if (authenticate.isEmpty()) {
                                        throw ParserException.b(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null,
                                        )
                                    }
                                    // Each WWW-Authenticate value is parsed into client.n in turn.
                                    // The loop stops at the first one whose a field equals 2; if
                                    // none does, client.n holds the last value parsed.
                                    for (i in 0 until authenticate.size) {
                                        client.n = h_2.c(authenticate[i] as String)
                                        if (client.n.a == 2) {
                                            break
                                        }
                                    }
                                    d_2.a(client).b()
                                    client.q = true
                                    return
                                }
                                // Reached for every non-200 status that is not a handled redirect
                                // or retry, including a 401 when no retry applies. For example, a
                                // 404 produces h_2.f(method) followed by " 404" and ends playback
                                // through d_2.d.
                                val message = h_2.f(method) + " " + statusCode
                                d_2.d(client, RtspMediaSource.RtspPlaybackException(message))
                            } else {
                                when (method) {
                                    // A 200 for these methods needs no further handling. A method
                                    // number outside every case listed here throws
                                    // IllegalStateException, which the ParserException handler
                                    // below does not catch.
                                    1, 3, 7, 8, 9, 11, 12 -> {}
                                    2 -> {
                                        val description = DescriptionParser.parse(response.body)
                                        field0.a(MessagePart(description))
                                    }
                                    4 -> {
                                        val publicHeader = headers.c("Public")
                                        val methodList = if (publicHeader == null) {
                                            com.google.common.collect.ImmutableList.of()
                                        } else {
                                            val methodBuilder = ImmutableList.Builder<Int>()
                                            // The Public header is split on a comma plus at most
                                            // one whitespace character, so "OPTIONS, DESCRIBE"
                                            // gives two names, each converted by h_2.a. A missing
                                            // header gives an empty list.
                                            val methodNames = publicHeader.split(",\\s?".toRegex())
                                            for (methodName in methodNames) {
                                                methodBuilder.add(h_2.a(methodName))
                                            }
                                            methodBuilder.build()
                                        }
                                        val options = SupportedMethods()
                                        options.methods = ImmutableList.copyOf(methodList)
                                        // The next step only happens while client.m is null. An
                                        // empty method list still calls sender.c. The call is
                                        // refused only when the server lists methods and 2 is not
                                        // among them, which is reported as "DESCRIBE not
                                        // supported.".
                                        if (client.m == null) {
                                            val supportedMethods = options.methods as ImmutableList<Any?>
                                            if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                                client.a.a("DESCRIBE not supported.", null)
                                            } else {
                                                sender.c(client.i, client.l)
                                            }
                                        }
                                    }
                                    5 -> {
                                        // This reply is only accepted when client.o is 2; it then
                                        // moves client.o to 1 and clears client.r. client.s is
                                        // handed to client.k as milliseconds only when it differs
                                        // from the constant compared here.
                                        Checks.checkState(client.o == 2)
                                        client.o = 1
                                        client.r = false
                                        val pendingSeek = client.s
                                        if (pendingSeek != -9223372036854775807L) {
                                            client.k(MediaUtil.toMillis(pendingSeek))
                                        }
                                    }
                                    6 -> {
                                        val rangeHeader = headers.c("Range")
                                        // A missing Range header falls back to
                                        // PlaybackRange.DEFAULT. A malformed RTP-Info header is
                                        // caught and replaced with an empty list, so field0.b is
                                        // still called and the reply is not treated as a failure.
                                        val range = if (rangeHeader == null) PlaybackRange.DEFAULT else PlaybackRange.parse(rangeHeader)
                                        val rtpInfo = try {
                                            val rtpInfoHeader = headers.c("RTP-Info")
                                            if (rtpInfoHeader == null) ImmutableList.of() else RtpInfoParser.parse(d_2.b(client), rtpInfoHeader)
                                        } catch (e: ParserException) {
                                            ImmutableList.of()
                                        }
                                        field0.b(PlayReply(range, rtpInfo))
                                    }
                                    10 -> {
                                        val sessionHeader = headers.c("Session")
                                        val transportHeader = headers.c("Transport")
                                        // Both headers are mandatory. Missing either throws a
                                        // ParserException, which the catch at the end of this try
                                        // turns into a playback error.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw ParserException.b(
                                                "Missing mandatory session or transport header",
                                                null,
                                            )
                                        }
                                        val sessionMatcher = h_2.d.matcher(sessionHeader)
                                        if (!sessionMatcher.matches()) {
                                            throw ParserException.b(sessionHeader, null)
                                        }
                                        val sessionId = sessionMatcher.group(1)!!
                                        val timeout = sessionMatcher.group(2)
                                        // The optional second group must parse as an integer or
                                        // the whole Session header is rejected. The parsed number
                                        // itself is not kept.
                                        if (timeout != null) {
                                            try {
                                                java.lang.Integer.parseInt(timeout)
                                            } catch (e: NumberFormatException) {
                                                throw ParserException.b(sessionHeader, e)
                                            }
                                        }
                                        val session = h_2.b_2(sessionId)
                                        // client.o must not be -1 when this reply arrives.
                                        // Afterwards client.o is 1, client.l holds the parsed
                                        // session's a field, and client.h() runs with that state
                                        // already set.
                                        Checks.checkState(client.o != -1)
                                        client.o = 1
                                        client.l = session.a
                                        client.h()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: ParserException) {
                            // Every ParserException raised while handling a known reply, including
                            // the missing-header cases above, ends here as an
                            // RtspPlaybackException passed to d_2.d.
                            d_2.d(client, RtspMediaSource.RtspPlaybackException(e))
                        }
                    }
                } else {
                    val requestMatcher = h_2.a.matcher(rtspMessageList[0])
                    // An incoming request must match h_2.a and, like a reply, have an empty line
                    // after its header lines. Otherwise Checks.checkArgument fails.
                    Checks.checkArgument(requestMatcher.matches())
                    val methodName = requestMatcher.group(1)!!
                    h_2.a(methodName)
                    val uriText = requestMatcher.group(2)!!
                    Uri.parse(uriText)
                    val blankIndex = rtspMessageList.indexOf("")
                    Checks.checkArgument(blankIndex > 0)
                    val headerLines = rtspMessageList.subList(1, blankIndex)
                    val headerBuilder = e_2.a_2()
                    headerBuilder.b(headerLines)
                    val requestHeaders = headerBuilder.c()
                    val lineSeparator = h_2.h
                    MessagePart(lineSeparator).join(rtspMessageList.subList(blankIndex + 1, rtspMessageList.size))
                    // The request must carry a CSeq header; the !! fails otherwise. Its value is
                    // echoed in the reply headers built from owner.c and owner.l.
                    val cseqText = requestHeaders.c("CSeq")!!
                    val cseq = java.lang.Integer.parseInt(cseqText)
                    val owner = sender.`this$0`
                    val replyHeaders = e_2.a_2(owner.c, owner.l, cseq).c()
                    // Every request the server sends is answered with 405 and an empty body,
                    // whatever its method.
                    val reply = RtspReply(405, replyHeaders, "")
                    val headers = reply.headers
                    Checks.checkArgument(headers.c("CSeq") != null)
                    val outLines = ImmutableList.Builder<String>()
                    val code = reply.statusCode
                    // Only the listed codes have a reason phrase; any other code throws
                    // IllegalArgumentException. With 405 the status line becomes "RTSP/1.0 405
                    // Method Not Allowed".
                    val reason = when (code) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    outLines.add(MediaUtil.format("%s %s %s", "RTSP/1.0", code, reason))
                    val headerMap = headers.a()
                    val headerNames = headerMap.c().g_5()
                    // Each header value gets its own "name: value" line, so a name with two values
                    // is written twice. A blank line and then the body follow, matching the layout
                    // parsed above.
                    while (headerNames.hasNext()) {
                        val name = headerNames.next() as String
                        val values = headerMap.d(name)
                        for (i in 0 until values.size) {
                            outLines.add(MediaUtil.format("%s: %s", name, values[i]))
                        }
                    }
                    outLines.add("")
                    outLines.add(reply.body)
                    owner.j.b(outLines.build())
                    // The outgoing counter is raised past the CSeq just seen, so our next request
                    // never reuses it. For example, sender.a 5 and request CSeq 7 give 8; sender.a
                    // 9 stays 9.
                    sender.a = Math.max(sender.a, cseq + 1)
                }
            }
            2 -> {
                val callback = field1 as Callback
                val call = field0 as com.smaato.sdk.core.network.f_2

                try {
                    // The call runs synchronously on whatever thread runs this Runnable.
                    val response = call.call()
                    try {
                        callback.onResponse(call, response)
                    } catch (th: Throwable) {
                        try {
                            response.close()
                        } catch (closeError: Throwable) {
                            th.addSuppressed(closeError)
                        }
                        throw th
                    }
                    response.close()
                } catch (e: Exception) {
                    var cause: Throwable? = e
                    var failure: IOException
                    // The loop walks the cause chain to the first IOException. For example, a
                    // RuntimeException caused by a SocketTimeoutException reports the
                    // SocketTimeoutException. A chain with none reports a new IOException wrapping
                    // "Unknown Error".
                    while (true) {
                        if (cause == null) {
                            failure = IOException(Throwable("Unknown Error"))
                            break
                        }
                        if (cause is IOException) {
                            failure = cause
                            break
                        }
                        cause = cause.cause
                    }
                    callback.onFailure(call, failure)
                }
            }
            3 -> {
                field0 as M_2.c_2
                field1 as androidx.fragment.app.b_2.g_2

                val operation = field0
                val signal = field1
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for the "FragmentManager" tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(signal)
            }
            4 -> {
                field0 as com.applovin.impl.sdk.j_2
                field1 as String

                // Kinds 4 to 6 only pass their two values to the matching static helper.
                com.applovin.impl.sdk.j_2.n(field0, field1)
            }
            5 -> {
                field0 as Consumer<BannerView>
                field1 as BannerView

                BannerViewModel.n(field0, field1)
            }
            6 -> {
                field0 as SmaatoSdkRepository
                field1 as List<*>

                SmaatoSdkRepository.l(field0, field1)
            }
            7 -> {
                field0 as GaugeCollector
                field1 as Timer

                // A null result from collect is skipped, so readings only ever receives non-null
                // entries.
                val f = field0.collect(field1)
                if (f != null) {
                    field0.readings.add(f)
                }
            }
            else -> {
                field0 as RenameAudioDialog
                val editText = field1 as EditText?

                if (editText != null) {
                    // Focus is made possible and requested before the keyboard is asked for, since
                    // the input method needs a focused view to attach to. Any exception from these
                    // calls is printed and does not stop the text selection below.
                    val context = editText.context
                    if (context != null) {
                        try {
                            val manager = context.getSystemService("input_method") as InputMethodManager
                            editText.isFocusable = true
                            editText.isFocusableInTouchMode = true
                            editText.requestFocus()
                            // The flag 2 is InputMethodManager.SHOW_FORCED. The toggle call passes
                            // SHOW_FORCED with HIDE_IMPLICIT as a second request to show the
                            // keyboard.
                            manager.showSoftInput(editText, 2)
                            manager.toggleSoftInput(2, 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                editText!!.selectAll()
            }
        }
    }
}
