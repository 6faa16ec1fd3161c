/*
 * Shows a storage-permission screen that fills its title and description with the app name, turns
 * the policy HTML links into in-app clickable spans, and holds the continue button behind a
 * six-second countdown before it requests the storage permissions. The same grant check runs
 * twice: once in onCreate to seed the view model's permissionGranted, and again in
 * onRequestPermissionsResult for request code 1. A full grant returns RESULT_OK, and a back press
 * returns RESULT_CANCELED. A denial either finishes or, when a permission can no longer be asked
 * for, offers a dialog that opens the app's settings page. The timer is kept in a field so
 * onDestroy can cancel it.
 */
package selnevia.instagram.video.downloader.photo.ui.privacy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import instagram.video.downloader.story.saver.ig.insaver.R
import databinding.ActivityStoragePermissionTrBinding
import app.immersive.BaseImmersiveActivity
import config.AppSettings
import constants.Constants
import dialog.ConfirmDialog
import ext.tap
import privacy.PolicyClickableSpan
import privacy.StoragePermissionViewModel
import storage.StorageCompat
import app.host.DialogHost as DialogUtils

class TRStoragePermissionActivity : BaseImmersiveActivity() {

    private var binding: ActivityStoragePermissionTrBinding? = null

    /**
     * Held so onDestroy can cancel it; otherwise ticks could keep writing to the button after the
     * screen is gone.
     */
    private var timer: CountDownTimer? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onBackPressed() {
        // Set before super so the caller receives the cancel result when the back press finishes
        // the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storage_permission_tr)
        setupStatusBar(titleView = binding?.tvTitle)
        binding?.lifecycleOwner = this@TRStoragePermissionActivity
        binding?.vm = ViewModelProvider(this).get(StoragePermissionViewModel::class.java)

        // Runs only when an app name is available; otherwise the texts from the layout stay as
        // they are.
        AppSettings.INSTANCE?.getAppName()?.let { storageName ->
            binding?.tvDesc?.text = String.format(
                Locale.getDefault(), "%1s\n%2s",
                getString(R.string.need_storage_permission_desc, storageName),
                getString(R.string.modify_permission_authorization)
            )
            // The leading newline puts the app name on its own line under the welcome text.
            binding?.tvTitle?.text = getString(R.string.welcome_to_app, "\n${storageName}")

        }

        binding?.tvPolicy?.movementMethod = LinkMovementMethod.getInstance()
        val textTermsOfUse = getString(
            R.string.storage_policy_tk,
            getString(R.string.terms_of_use_tk),
            getString(R.string.privacy_policy_tk)
        )

        // The two-argument fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        val textHaveUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(textTermsOfUse, 0)
        } else {
            Html.fromHtml(textTermsOfUse)
        }
        // Replace each URL span with an in-app clickable span, indexed by its position
        val builder = SpannableStringBuilder(textHaveUrl)
        val linkSpans = builder.getSpans(0, textHaveUrl.length, URLSpan::class.java)
        var position = 0
        for (span in linkSpans) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            // The position counts spans in the order getSpans returned them, so with two links
            // they get 0 and 1.
            builder.setSpan(PolicyClickableSpan(this, position), start, end, flags)
            builder.removeSpan(span)
            position += 1
        }
        binding?.tvPolicy?.text = builder

        binding?.tvContinue?.tap(500) {
            // Request code 1 must match the check in onRequestPermissionsResult, or the result is
            // ignored.
            ActivityCompat.requestPermissions(
                this@TRStoragePermissionActivity,
                Constants.needStoragePermissions,
                1
            )
        }
        // firstOrNull returns null only when no listed permission is missing, so an empty
        // permission list also counts as granted.
        binding?.vm?.permissionGranted?.setValue(
            StorageCompat.noPermissionRequired() ||
                Constants.needStoragePermissions.firstOrNull { permission ->
                    ContextCompat.checkSelfPermission(
                        this@TRStoragePermissionActivity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                } == null
        )

        binding?.tvCancel?.tap(500) { finish() }

        // The continue button is enabled once the countdown has run out
        val countDownTimer: CountDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division: 5999 ms gives 5 and shows "(5)", while any value under 1000
                // gives 0, which takes the enabling branch early.
                val secondsLeft: Long = millisUntilFinished / 1000
                if (secondsLeft > 0) {
                    binding?.tvContinue?.text = getString(R.string.continue_time, "($secondsLeft)")
                } else {
                    binding?.tvContinue?.text = getString(R.string.continue_time, "")
                    binding?.tvContinue?.isEnabled = true
                }
            }

            // Covers the case where no tick arrives below one second, so the button is still
            // enabled at the end.
            override fun onFinish() {
                binding?.tvContinue?.text = getString(R.string.continue_time, "")
                binding?.tvContinue?.isEnabled = true
            }
        }
        countDownTimer.start()
        timer = countDownTimer
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // The same test as in onCreate; it is re-run here because the user may have granted
            // only some of the permissions.
            val isPassed = StorageCompat.noPermissionRequired() ||
                Constants.needStoragePermissions.firstOrNull { permission ->
                    ContextCompat.checkSelfPermission(
                        this@TRStoragePermissionActivity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                } == null
            if (isPassed) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Permissions the system will no longer ask for must be granted in the settings
                val deniedPermissions = Constants.needStoragePermissions.filter { permission ->
                    ContextCompat.checkSelfPermission(
                        this@TRStoragePermissionActivity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@TRStoragePermissionActivity,
                        permission
                    )
                }
                // This list holds every denied permission without a rationale. If any exist, the settings
                // dialog is shown instead of simply finishing.
                if (deniedPermissions.size > 0) {
                    // Falls back to "App" so the message still reads when no app name is
                    // available.
                    val storage = (AppSettings.INSTANCE?.getAppName() ?: "App")
                    val message = getString(R.string.need_storage_permission_desc, storage)
                    getString(R.string.cancel)
                    getString(R.string.confirm)
                    val dialog = ConfirmDialog(
                        this@TRStoragePermissionActivity,
                        message,
                        getText(R.string.cancel),
                        getText(R.string.ok)
                    )
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.onCancelClick = { finish() }
                    // The OK action only opens the settings page; the activity stays open, so the
                    // user returns to this screen afterwards.
                    dialog.onOkClick = {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    DialogUtils.safeShow(dialog)
                } else {
                    // Finishes without setting a result, so the caller gets the default canceled
                    // result.
                    finish()
                }
            }
        }
    }
}
