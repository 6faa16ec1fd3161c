/*
 * Handles a user info HTTP response by parsing it into a profile stored in the shared holder. It
 * counts down the latch on every path, so a waiting thread can then read the holder.
 */
package app.ins.parser

import events.EventBus
import com.synerix.android.ump.ins.data.InsUserProfile
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * The holder and latch are shared with the thread that enqueued the request and waits on the
 * latch.
 */
class InsUserInfoCallback(
    private val userProfile: Ref.ObjectRef<InsUserProfile?>,
    private val latch: CountDownLatch
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        EventBus.getDefault().post(UserInfoFailureLog(e))
        latch.countDown()
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()

        EventBus.getDefault().post(UserInfoResponseLog(response))

        // An unsuccessful or bodiless response leaves the holder unchanged.
        if (!response.isSuccessful || body == null) {
            latch.countDown()
            return
        }

        try {
            // Parse errors are printed and leave the holder unchanged.
            userProfile.element = InsUserProfileParser.parseProfile(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        EventBus.getDefault().post(UserProfileLog(userProfile))

        latch.countDown()
    }
}
