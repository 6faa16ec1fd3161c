package selnevia.instagram.video.downloader.photo.ui.web

import B0.LazyFactory
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.binding.IncludeHeaderBinding
import selnevia.instagram.video.downloader.photo.R
import p4.clickWithOriginal
import app.immersive.UpNavActivity
import app.dialog.LogoutDialogNew
import app.dialog.SignatureDialog
import app.web.WebPageFragment
import app.parse.BoundThunk
import app.web.WebViewModel
import androidx.core.os.bundleOf

/**
 * Instagram WebView 页面，网页内容由 WebPageFragment 承载
 */
class InsWebViewActivity : UpNavActivity() {

    private val viewModel: WebViewModel by viewModels()
    private lateinit var binding: IncludeHeaderBinding
    private val logoutDialogLazy = LazyFactory.create {
        LogoutDialogNew(
            this
        ) {
            viewModel.logout {}
        }
    }

    private val menuTitlesLazy = LazyFactory.create {
        arrayOf(
            getString(R.string.ins_back_to_tik_tok),
            getString(R.string.ins_reload),
            getString(R.string.ins_signature_signature)
        )
    }

    /** The link to open: the intent's "link_url" extra, "" when missing (read by the fragment factory). */
    @JvmField
    val dialogLazy: Lazy<String> = LazyFactory.create {
        intent.getStringExtra("link_url") ?: ""
    }

    /** The page's name: the intent's "page_name" extra, "" when missing; sent as both "from" and "page_name". */
    @JvmField
    val titleLazy: Lazy<String> = LazyFactory.create {
        intent.getStringExtra("page_name") ?: ""
    }

    @JvmField
    val webFragmentLazy = LazyFactory.create {
        BoundThunk(this, 15).invoke() as WebPageFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = (DataBindingUtil.setContentView(this, R.layout.activity_ins_web) as IncludeHeaderBinding).apply {
            lifecycleOwner = this@InsWebViewActivity
            item = viewModel
        }
        applyBarStyle(topView = binding.titleBinding.overlay)

        // 放入WebPage Fragment
        supportFragmentManager.commit(allowStateLoss = true) {
            // allowStateLoss lets this commit run even after state was saved, without throwing.
            setReorderingAllowed(true)
            // The container must hold the same instance that onKeyDown later queries, so replace
            // also drops any fragment restored from saved state.
            replace(R.id.container, webFragmentLazy.value)
        }

        binding.titleBinding.ivBack.clickWithOriginal {
            // The view model decides whether to close; finish is only its callback.
            viewModel.onBackPress { finish() }
        }
        binding.titleBinding.tvTitleText.clickWithOriginal {
            viewModel.onMenuPress { showMenu() }
        }

    }
    /**
     * 显示菜单
     */
    private fun showMenu() {
        SignatureDialog(this@InsWebViewActivity).show()
    }



    /**
     * 处理返回按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through the WebView's own history and consumes the key; default
        // handling runs only when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            webFragmentLazy.value.webView?.canGoBack() == true
        ) {
            webFragmentLazy.value.webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** [start] under the names the other screens call it by. */
    object InsWebViewLauncher {
        @JvmStatic
        fun start(context: Context?, linkUrl: String?, pageName: String?) =
            InsWebViewActivity.start(context, linkUrl, pageName)
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context?, linkUrl: String?, pageName: String?) =
            InsWebViewActivity.start(context, linkUrl, pageName)
    }

    companion object {
        /** Read by Java callers as a static (decompiled companion read); it stays 0. */
        @JvmField
        var launchMode: Int = 0

        /** Read by Java callers as a static before a launch (decompiled companion read). */
        const val START_INDEX: Int = 0
        /**
         * 启动Instagram WebView
         * @param context 上下文
         * @param linkUrl 链接URL
         * @param pageName 页面名称
         */
        fun start(
            context: Context?,
            linkUrl: String?,
            pageName: String?
        ) {
            // A null context is ignored.
            if (context == null) return

            // A null or empty link starts nothing.
            if (!linkUrl.isNullOrEmpty()) {
                val intent = Intent(context, InsWebViewActivity::class.java).apply {
                    // The page name may be null and is stored as given.
                    putExtras(bundleOf("link_url" to linkUrl,"page_name" to pageName))
                }
                context.startActivity(intent)
            }
        }
    }

}
