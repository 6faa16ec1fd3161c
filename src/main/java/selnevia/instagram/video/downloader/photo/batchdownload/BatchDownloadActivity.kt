/*
 * Screen opened through start, which passes a user name and the name of a b_2 value as intent
 * extras. Three values built by k_2.b hang off the activity. The composable v reads uiStateLazy
 * and hands it to m0_2.b, along with field d and a callback remembered per activity. The create,
 * resume and finish overrides each call j_2, b0_2 or m_2 after the super call.
 */
package selnevia.instagram.video.downloader.photo.batchdownload

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import aw.k_2

import dc.n_2
import dc.o_2

import hr.b0_2

import iv.d_2

import js.a_2
import js.b_2
import js.m0_2

import qs.m_2

import zr.j_2

class BatchDownloadActivity : d_2() {
    companion object {
        /**
         * from travels only as its name string, so the reading side must rebuild it from that
         * string; userName goes under extra_user_name.
         */
        fun start(activity: Activity, userName: String, from: b_2) {
            val intent = Intent(activity, BatchDownloadActivity::class.java)
            intent.putExtra("extra_user_name", userName)
            intent.putExtra("extra_from", from.name)
            activity.startActivity(intent)
        }
    }

    /**
     * Each factory given to k_2.b receives this activity.
     */
    @JvmField
    val pageLazy = k_2.b(n_2(this, 1))

    @JvmField
    val fromLazy = k_2.b(o_2(this, 1))

    @JvmField
    val uiStateLazy = k_2.b(a_2(this, 0))

    /**
     * j_2.B runs after super.finish, so it runs on every close that goes through finish.
     */
    override fun finish() {
        super.finish()

        j_2.B()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        j_2.f(j_2.z(), "")
        // Reading fromLazy here builds that value during onCreate; its value is sent with the
        // batch_download_show key.
        b0_2.d("batch_download_show", fromLazy.value.value)
    }

    override fun onResume() {
        super.onResume()

        m_2.o(this)
    }

    @Composable
    override fun v() {
        val uiState = uiStateLazy.value

        // remember(this) keys the callback on this activity, so recomposition reuses the same
        // dc.m_2 object instead of creating a new one.
        m0_2.b(
            uiState,
            d,
            remember(this) { dc.m_2(this, 1) }
        )
    }
}
