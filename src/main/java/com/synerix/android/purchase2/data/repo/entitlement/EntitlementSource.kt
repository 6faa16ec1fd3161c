/*
 * Fetches the user's entitlements from the server's entitlements endpoint and turns the JSON reply
 * into EntitlementsData. The request carries a token for the given user, and the mutex lets only
 * one query run at a time. Every outcome is reported to the optional event tracker: success, a
 * failure to parse the body, or an HTTP error. On success, each entitlement passes through the
 * rewriter manager before it is returned, and both kinds of failure throw IllegalStateException.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import com.synerix.android.purchase2.data.repo.HttpManager
import com.synerix.android.purchase2.data.repo.noCacheHeader
import com.synerix.android.purchase2.data.repo.withAuthHeader
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mf.EventTracker
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.Response
import qf.EntitlementRewriterMgr
import wf.TokenFactory

class EntitlementSource(
    private val tokenFactory: TokenFactory,
    private val gson: Gson,
    val entitlementRewriterMgr: EntitlementRewriterMgr,
    private val eventTracker: EventTracker? = null
) : IEntitlementSource {

    companion object {
        /**
         * This is a getter, so the base URL is read on every access and a changed
         * HttpManager.baseUrl applies to the next query.
         */
        val entitlementQueryUrl: String
            get() = "${HttpManager.baseUrl}/entitlements"
    }

    //防并发：每次查询结束才允许下一次
    private val mutex = Mutex()

    /**
     * The request, the parse and the reporting all run under the lock, so a second caller suspends
     * until the first one returns or throws.
     */
    override suspend fun queryEntitlements(userId: String?): EntitlementsData = mutex.withLock {
        val realUrl = entitlementQueryUrl
        val request: Request = Request.Builder()
            .url(realUrl)
            .withAuthHeader(tokenFactory.token(userId))
            .header("Cache-Control", CacheControl.Builder().noCacheHeader())
            .apply {
                // Tracking runs while the request is being built, so this event is logged before
                // the call is made, even if the call later fails.
                eventTracker?.track(mapOf("user_id" to userId))
            }
            .build()
        // execute() is synchronous, and an exception thrown here leaves withLock, which releases
        // the lock, with no result tracked.
        val response: Response = HttpManager.okhttpClient.newCall(request).execute()
        if (response.isSuccessful) {
            // The body can only be read once, so keep it for the failure report
            var bodyString: String? = null
            // The body read and the JSON parse are both inside runCatching, so a read error and
            // malformed JSON take the same failure path.
            val data = kotlin.runCatching {
                bodyString = response.body?.string()
                gson.fromJson(bodyString, EntitlementsData::class.java)
            }.getOrElse {
                eventTracker?.trackResult(
                    mapOf(
                        "status" to "failed by gson transform",
                        "data" to (bodyString?.take(100)),
                        "message" to (it.message.toString().take(100))
                    )
                )
                // The tracked body and message are each cut to 100 characters before a generic
                // exception is thrown.
                throw IllegalStateException("Build EntitlementsData failed")
            }
            // A null list becomes empty, so the tracked joins yield empty strings and the returned
            // copy holds an empty list instead of null.
            val entitlements = data.entitlements ?: emptyList()
            entitlements.run {
                eventTracker?.trackResult(
                    mapOf(
                        "status" to "success",
                        "entitlementIds" to joinToString(",") { it.entitlementId },
                        "productIds" to joinToString(",") { it.productIdentifier },
                        "expiresDateMss" to joinToString(",") { it.expiresDateMs.toString() },
                        "purchaseDateMss" to joinToString(",") { it.purchaseDateMs.toString() }
                    )
                )
            }
            // The tracked IDs are the values before rewriting, and only this returned copy holds
            // the rewritten beans.
            return@withLock data.copy(
                entitlements = entitlements.map {
                    entitlementRewriterMgr.rewrite(it)
                }
            )
        } else {
            val message: String = response.message
            val code: Int = response.code
            eventTracker?.trackResult(
                mapOf(
                    "status" to "failed by server",
                    "message" to message,
                    "code" to code.toString()
                )
            )
            // For example, the message "Unauthorized" with code 401 is thrown as
            // "Unauthorized(401)".
            throw IllegalStateException("$message($code)")
        }
    }

}
