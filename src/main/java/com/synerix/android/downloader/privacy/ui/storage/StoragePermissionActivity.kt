/*
 * Asks the user to allow storage access and reports the outcome to the caller through the activity
 * result. onCreate fills the description and consent texts with the app name and turns the HTML
 * links in the policy text into PrivacyLinkSpan links. It marks the view model as agreed when
 * permissions are already satisfied and wires cancel and allow. Allow either returns RESULT_OK at
 * once or requests StoragePermissions.storagePermissions with request code 1.
 * onRequestPermissionsResult checks again and returns OK, cancels through a settings dialog, or
 * just finishes.
 */
package com.synerix.android.downloader.privacy.ui.storage

import activitycompat.RationaleCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import binding.ActivityStoragePermissionBinding
import androidx.databinding.DataBindingUtil
import com.synerix.android.downloader.privacy.R
import androidx.core.content.ContextCompat
import app.permissions.StoragePermissions
import privacy.PrivacyManager
import app.sdk.SdkVersion
import app.privacy.consent.ConsentViewModel
import app.privacy.consent.PrivacyLinkSpan
import java.util.Locale

class StoragePermissionActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    var binding: ActivityStoragePermissionBinding? = null

    /**
     * Back is reported as RESULT_CANCELED before the activity closes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityStoragePermissionBinding>(
            this, R.layout.activity_storage_permission
        ).apply {
            binding = this
            lifecycleOwner = this@StoragePermissionActivity
        }

        this.binding?.viewModel = ViewModelProvider(this)[ConsentViewModel::class.java]

        // Runs only when both info and its app name are non-null; otherwise the layout's default
        // texts remain.
        PrivacyManager.info?.appName()?.let { appName ->
            binding?.descriptionText?.text = String.format(
                Locale.getDefault(),
                "%1s\n%2s",
                getString(R.string.generic_storage_permission_predescription, appName),
                getString(R.string.generic_storage_permission_description),
            )

            // The app name is prefixed with a newline, so for an app named X the argument is a
            // line break followed by X.
            binding?.consentText?.text = getString(
                R.string.consent_dialog_description,
                "\n$appName"
            )
        }

        kotlin.run {
            // Without LinkMovementMethod, the spans set below would not receive taps.
            this.binding?.linkText?.movementMethod = LinkMovementMethod.getInstance()

            val privacyText = getString(
                R.string.consent_dialog_link,
                getString(R.string.consent_dialog_all_gdpr_policy),
                getString(R.string.privacy_policy)
            )

            // Flag 0 selects the legacy HTML mode; each anchor tag in the formatted string becomes
            // a URLSpan.
            val legacyHtml = Html.fromHtml(privacyText, 0)
            val spannableBuilder = SpannableStringBuilder(legacyHtml)
            // Replace each URL span with a clickable span that knows its link index
            spannableBuilder.getSpans(
                0, legacyHtml.length, URLSpan::class.java
            ).foldIndexed(0) { index, initial, span ->
                val linkStart = spannableBuilder.getSpanStart(span)
                val linkEnd = spannableBuilder.getSpanEnd(span)
                val linkFlag = spannableBuilder.getSpanFlags(span)
                // Each link gets its position in the getSpans result as its index, so a text with
                // two links yields spans 0 and 1.
                val privacyLinkSpan = PrivacyLinkSpan(this, index)
                // Reusing the old start, end and flags makes the new span cover exactly the same
                // text. Removing the URLSpan leaves PrivacyLinkSpan as the only handler for that
                // link.
                spannableBuilder.setSpan(privacyLinkSpan, linkStart, linkEnd, linkFlag)
                spannableBuilder.removeSpan(span)
                initial + 1
            }

            this.binding?.linkText?.text = spannableBuilder
        }

        this.binding?.cancelButton?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Preset to true when SdkVersion.isAndroidQOrLater() returns true or every listed
        // permission is already granted; otherwise false.
        this.binding?.viewModel?.agreedLiveData?.value =
            SdkVersion.isAndroidQOrLater() || StoragePermissions.storagePermissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    this@StoragePermissionActivity,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }

        this.binding?.allowButton?.setOnClickListener {
            // The same check is repeated at tap time, so permissions granted while the screen was
            // open lead straight to RESULT_OK.
            if (SdkVersion.isAndroidQOrLater() || StoragePermissions.storagePermissions.all { permission ->
                    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                }) {
                setResult(Activity.RESULT_OK)
                finish()

            } else {
                // Request code 1 must match the branch in onRequestPermissionsResult; any other
                // code is ignored there.
                ActivityCompat.requestPermissions(
                    this, StoragePermissions.storagePermissions, 1
                )
            }
        }
    }

    /**
     * The outcome is decided by querying checkSelfPermission again, not by reading grantResults.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (SdkVersion.isAndroidQOrLater() || StoragePermissions.storagePermissions.all {
                        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                    }) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Permissions the system will no longer ask for
                    val neverShowCount = StoragePermissions.storagePermissions.count {
                        !RationaleCompat.shouldShowRationale(this, it)
                    }
                    // When no permission is in that state, the screen closes without calling
                    // setResult, so the caller gets the default RESULT_CANCELED.
                    if (neverShowCount > 0) {
                        // Both dialog buttons close the screen with RESULT_CANCELED; the second one
                        // opens the app's settings first.
                        AlertDialog.Builder(this).apply {
                            setMessage(
                                getString(
                                    R.string.generic_storage_permission_predescription,
                                    PrivacyManager.info?.appName() ?: "App"
                                )
                            )
                            setNegativeButton(R.string.privacy_cancel) { _, _ ->
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }
                            setPositiveButton(R.string.storage_permission_go_to_setting) { _, _ ->
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }
                        }.create().show()

                    } else {
                        finish()
                    }
                }
            }
        }
    }
}
