/*
 * Shows the data portability screen. It binds the layout, makes the back button finish, and, only
 * when PrivacyManager.info is non-null, hides the optional view and shows the info's data text.
 */
package com.synerix.android.downloader.privacy.ui.dataport

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityDataPortabilityBinding
import androidx.databinding.DataBindingUtil
import com.synerix.android.downloader.privacy.R
import privacy.PrivacyManager

class DataPortabilityActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    var binding: ActivityDataPortabilityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityDataPortabilityBinding>(
            this, R.layout.activity_data_portability
        ).apply {
            binding = this
            lifecycleOwner = this@DataPortabilityActivity
        }

        // This is wired before the early return on a null info, so back always works.
        this.binding?.backButton?.setOnClickListener {
            finish()
        }

        val info = PrivacyManager.info
        if (info == null) {
            return
        }

        this.binding?.optionalView?.visibility = View.GONE
        this.binding?.dataText?.text = info.dataText()
    }
}
