/*
 * Shows the feedback input layout and binds its submit button, through ClickDebouncer with a 500
 * ms window, to a SettingsClickHandler built from this activity and the number 6.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import selnevia.instagram.video.downloader.photo.R
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.AbstractInputBinding
import app.dispatch5.SettingsClickHandler
import app.immersive.UpNavActivity
import app.click.ClickDebouncer

class FeedbackActivity : UpNavActivity() {

    /**
     * Nullable: if the cast gives null, the safe calls skip the button wiring.
     */
    var binding: AbstractInputBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.abstract_input) as AbstractInputBinding?
        binding?.submitButton?.let { ClickDebouncer.timelyClick(500, SettingsClickHandler(this, 6), it) }
    }
}
