/*
 * Shows the member centre as a Compose screen inside a data-binding host layout.
 * MemberCenterStarter logs a show event and launches the activity. onCreate then inflates the
 * layout, styles the bars against the compose view, sets MemberCenterScreen as content and starts
 * loading SKUs into the view model on the IO dispatcher.
 */
package selnevia.instagram.video.downloader.photo.member.center

import selnevia.instagram.video.downloader.photo.R
import app.core.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.immersive.BaseImmersiveActivity
import app.binding.ComposeHostBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import member.MemberCenterScreen
import app.member.ui.MemberCenterViewModel
import member.loadMemberCenterSkus

class MemberCenterActivity : BaseImmersiveActivity() {

    lateinit var binding: ComposeHostBinding
    val viewModel: MemberCenterViewModel by viewModels()

    companion object {
        /** The state the member centre opens in (its products not loaded yet). */
        const val INITIAL_STATE = 0

        /** The state the member centre is launched in, as the settings card reads it. */
        const val launchState = INITIAL_STATE
    }

    object MemberCenterStarter {

        @JvmStatic
        fun start(context: Context?) {
            // A null context ends the call silently, so nothing is logged and no activity starts.
            val safeContext = context ?: return
            EventTracker.logEvent("member_center_show", null)
            val intent = Intent(safeContext, MemberCenterActivity::class.java)
            safeContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This assigns the lateinit binding, so reading binding earlier in onCreate throws.
        binding = DataBindingUtil.setContentView(this, R.layout.compose_host)
        val composeContent = binding.composeView

        applyBarStyle(topView = composeContent)

        binding.composeView.setContent {
            MemberCenterScreen(
                context = this,
            )
        }

        // Load the member center data off the main thread
        val memberViewModel = viewModel
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when the activity is destroyed. Because viewModels() keeps one view model across
        // recreation, each onCreate starts another load into it.
        memberViewModel.viewModelScope.launch(Dispatchers.IO) { loadMemberCenterSkus(memberViewModel) }
    }
}
