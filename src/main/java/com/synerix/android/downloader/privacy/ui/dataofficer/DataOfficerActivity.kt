/*
 * Shows the data officer screen. It inflates the layout through data binding and makes the back
 * button finish the activity. If PrivacyManager.info is present, it fills the contact text with
 * the app name, empties the extra text, hides the optional view and shows the info's data text.
 * When info is null, the layout's own texts stay as they are.
 */
package com.synerix.android.downloader.privacy.ui.dataofficer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityDataOfficerBinding
import androidx.databinding.DataBindingUtil
import com.synerix.android.downloader.privacy.R
import privacy.PrivacyManager

class DataOfficerActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    var binding: ActivityDataOfficerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityDataOfficerBinding>(
            this, R.layout.activity_data_officer
        ).apply {
            binding = this
            lifecycleOwner = this@DataOfficerActivity
        }

        // The back listener is attached before the null check on info, so the screen can still be
        // closed when no privacy info exists.
        this.binding?.backButton?.setOnClickListener {
            finish()
        }

        val info = PrivacyManager.info
        if (info == null) {
            return
        }

        // The formula takes two arguments. The second is always an empty string here.
        this.binding?.contactText?.text = this@DataOfficerActivity.resources.getString(
            R.string.formula_contact_data_officer, info.appName(), ""
        )

        this.binding?.extraText?.text = ""
        this.binding?.optionalView?.visibility = View.GONE

        this.binding?.dataText?.text = info.dataText()
    }
}
