/*
 * Hub screen for privacy actions. A single onClick dispatches on the clicked view's id: it closes
 * the screen, opens the data officer, portability or web screens, or clears web storage and
 * cookies. onCreate binds the layout and attaches an activity-scoped AdFreeViewModel. It mirrors
 * PrivacyManager's agreed state into that view model whenever PrivacyManager raises its enabled
 * flag. It sets which sections are visible from whether PrivacyManager.info exists, whether it has
 * a cookie policy, and whether the ad-free flag is true.
 */
package com.synerix.android.downloader.privacy.ui.manage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebIconDatabase
import android.webkit.WebStorage
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import binding.ActivityPrivacyManageBinding
import androidx.databinding.DataBindingUtil
import com.synerix.android.downloader.privacy.R
import com.synerix.android.downloader.privacy.ui.dataofficer.DataOfficerActivity
import com.synerix.android.downloader.privacy.ui.dataport.DataPortabilityActivity
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.viewmodel.AdFreeViewModel
import manage.CookieClearCallback
import privacy.PrivacyManager

class PrivacyManageActivity : AppCompatActivity(), View.OnClickListener {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    var binding: ActivityPrivacyManageBinding? = null

    @SuppressLint("ShowToast")
    override fun onClick(view: View?) {
        // A null view maps to 0, which no generated resource id equals, so no branch runs.
        when (view?.id ?: DEFAULT_VALUE) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mBtnContactTheDataOfficer -> {
                startActivity(
                    Intent(
                        this,
                        DataOfficerActivity::class.java
                    )
                )
            }

            R.id.mBtnDataPortability -> {
                startActivity(
                    Intent(
                        this,
                        DataPortabilityActivity::class.java
                    )
                )
            }

            R.id.mBtnClearAllYour -> {
                val info = PrivacyManager.info
                // Clearing runs on the main dispatcher in GlobalScope, so it is not tied to this
                // activity. Any failure inside is swallowed.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // web storage data
                        WebStorage.getInstance().deleteAllData()
                        WebIconDatabase.getInstance().removeAllIcons()

                        // cookie data
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().removeSessionCookies { }
                        CookieManager.getInstance().removeAllCookies(null)

                        // The toast is shown only after the clearing above succeeds. runCatching
                        // keeps a failing show() from breaking the click handler.
                        Toast.makeText(this@PrivacyManageActivity, R.string.ads_private_clear_all_successfully, Toast.LENGTH_SHORT)
                            .apply {
                                runCatching { show() }
                            }
                    } catch (_: Throwable) {

                    }
                }
            }

            R.id.mBtnClearCookies -> {
                // Unlike the bulk clear, this runs on the caller's thread and hands the
                // asynchronous result to CookieClearCallback.
                CookieManager.getInstance().removeAllCookies(CookieClearCallback(this))
            }

            // The three link buttons share one branch; the inner when reads the id again to pick
            // which URL goes into the "URL" extra.
            R.id.mBtnTerms,
            R.id.mBtnPrivacyPolicy,
            R.id.mBtnCookiePolicy -> {
                startActivity(Intent(this@PrivacyManageActivity, WebViewActivity::class.java).apply {
                    this.putExtra(
                        "URL",
                        when (view?.id ?: DEFAULT_VALUE) {
                            R.id.mBtnPrivacyPolicy -> {
                                // With no privacy info, the web screen is still started, with an
                                // empty string as its URL.
                                PrivacyManager.info?.privacyPolicy() ?: ""
                            }

                            R.id.mBtnCookiePolicy -> {
                                PrivacyManager.info?.cookiePolicy() ?: ""
                            }

                            R.id.mBtnTerms -> {
                                PrivacyManager.info?.termsOfUse() ?: ""
                            }

                            else -> {
                                ""
                            }
                        }
                    )
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityPrivacyManageBinding>(
            this, R.layout.activity_privacy_manage
        ).apply {
            binding = this
            lifecycleOwner = this@PrivacyManageActivity
        }

        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes but not the activity.
        val adfreeViewModel = ViewModelProvider(this)[AdFreeViewModel::class.java]
        this.binding?.viewModel = adfreeViewModel

        this.binding?.backButton?.setOnClickListener(this@PrivacyManageActivity)

        // A true value is consumed: it is reset to false and PrivacyManager's isAgreed is copied
        // into the bound view model. The reset re-notifies this observer with false, which the if
        // skips, so each raise of the flag is handled once.
        PrivacyManager.state().enabledLiveData.observe(this@PrivacyManageActivity) {
            if (it) {
                PrivacyManager.state().enabledLiveData.value = false
                this.binding?.viewModel?.enabledLiveData?.value =
                    PrivacyManager.state().isAgreed
            }
        }

        kotlin.run {
            // The default info and extra views appear only when there is no PrivacyManager.info.
            // With info present, both are hidden.
            this.binding?.defaultInfoView?.visibility = if (PrivacyManager.info != null) View.GONE else View.VISIBLE
            this.binding?.defaultExtraView?.visibility = if (PrivacyManager.info != null) View.GONE else View.VISIBLE

            // isNullOrEmpty covers both a null info and a blank cookie policy; either hides the
            // cookie policy row.
            this.binding?.cookiePolicyView?.visibility = if (PrivacyManager.info?.cookiePolicy().isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The ad-free flag is read once here. A null value counts as false, and later changes do
        // not re-run this visibility check.
        val isPremium = adfreeViewModel.enabledLiveData.value ?: false
        val info = PrivacyManager.info

        this.binding?.optionalView?.visibility = View.GONE

        // The ad-free section stays visible only when that flag was already true at creation.
        if (!isPremium) {
            this.binding?.adFreeView?.visibility = View.GONE
        }
    }
}
