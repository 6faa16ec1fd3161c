/*
 * Runs the subscription settings screen: onCreate inflates the layout, sets the toolbar and binds
 * restore, redeem, cancel and title taps through a 500 ms debounce. The cancel entry is shown only
 * when ConnectionState.foreground is true at creation, while onResume re-checks the remote config
 * on every return to the screen, deciding whether restore and redeem show. The toolbar's home item
 * acts as back.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import restore.RestoreClickListener
import app.binding.ItemBaseBinding
import app.challenge.PromptClickListener
import app.downloads.ConnectionState
import app.immersive.BaseImmersiveActivity
import app.reward.ClickHandler
import app.ui.listeners.ActionClickListener
import app.util.RemoteConfig
import app.click.ClickDebouncer
import java.net.URLEncoder

class SubscriptionActivity : BaseImmersiveActivity() {

    companion object {
        /** Read by the click handler as a static before it closes the screen (a companion read); it stays 0. */
        const val defaultVariant: Int = 0

        /** Read by the reward click handler as a static before it opens the store's subscription page; it stays 0. */
        const val STATE: Int = 0

        /**
         * The one-argument URLEncoder.encode uses the platform's default charset, turning "a b"
         * into "a+b"; any exception gives "" instead.
         */
        @JvmStatic
        fun encodeParam(input: String): String {
            return runCatching {
                URLEncoder.encode(input)
            }.getOrElse { "" }
        }
    }

    lateinit var binding: ItemBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = (DataBindingUtil.setContentView(this, selnevia.instagram.video.downloader.photo.R.layout.item_base) as ItemBaseBinding)
        init(navigationBar = binding.toolbar)
        // This only ever reveals the entry; otherwise its visibility stays as the layout sets it.
        if (ConnectionState.foreground) {
            binding.tvCancelSubscription.visibility = View.VISIBLE
        }
        ClickDebouncer.timelyClick(500, RestoreClickListener(this, 10), binding.tvRestoreSubscription)
        ClickDebouncer.timelyClick(500, PromptClickListener(this, 4), binding.tvRedeemCode)
        ClickDebouncer.timelyClick(500, ClickHandler(this, 4), binding.tvCancelSubscription)
        ClickDebouncer.timelyClick(500, ActionClickListener(this, 4), binding.tvTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Restore shows whenever its config value is non-empty.
        binding.tvRestoreSubscription.visibility = if (RemoteConfig.restoreSubscriptionConfig.value.isNotEmpty()) View.VISIBLE else View.GONE
        // Redeem also needs ConnectionState.active to be false: a non-empty config with active
        // true hides it.
        binding.tvRedeemCode.visibility = if (RemoteConfig.redeemCodeConfig.value.isNotEmpty() && !ConnectionState.active) View.VISIBLE else View.GONE
    }
}
