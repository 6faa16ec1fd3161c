/*
 * Hosts the festival discount content in a dialog fragment through a ComposeView, and watches
 * purchase state for as long as the dialog lives. Callers must set onConfirm, packageBean and
 * config before the views are set up. setupViews reads onConfirm and renderContent reads config
 * and packageBean, so an unset lateinit throws UninitializedPropertyAccessException.
 */
package app.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.dialog2.BaseSizedDialogFragment
import app.binding.ComposeHostBaseBinding
import billing.sku.SkuPackageBean
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.launch
import app.mainui.FestivalDialogAction
import app.mainui.SimpleActionHandler
import app.parse.ActionHandler
import app.callbacks2.LogMessageLambda

/**
 * 节日限时折扣礼包弹窗
 * 
 * 购买成功后自动启动会员中心
 */
class FestivalDiscountDialog : BaseSizedDialogFragment<ComposeHostBaseBinding>() {
    
    lateinit var onConfirm: FestivalDialogAction

    /** The confirm action as the offer's confirm click (ActionHandler kind 4) reads it; set from [onConfirm] when the views are set up. */
    @JvmField
    var viewModel: FestivalDialogAction? = null
    
    lateinit var onCancel: SimpleActionHandler
    
    lateinit var packageBean: SkuPackageBean
    
    lateinit var config: PurchaseConfig.FestivalLimitConfig

    /** The festival offer shown; the same as [config]. */
    var festivalConfig: PurchaseConfig.FestivalLimitConfig
        get() = config
        set(value) {
            config = value
        }

    public override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeHostBaseBinding {
        // The binding is inflated with no parent and is not attached, so no layout params from a
        // container are applied to the root.
        return ComposeHostBaseBinding.inflate(inflater, null, false)
    }

    override fun setupViews() {
        val bind = binding as ComposeHostBaseBinding
        viewModel = onConfirm
        
        bind.composeView.setContent {
            DialogContentLambda(this@FestivalDiscountDialog)()
        }

        // 收集会员状态流
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the collection is cancelled when the fragment's
            // lifecycle is destroyed.
            LifecycleCollector(this@FestivalDiscountDialog).collect()
        }
    }
    
    /**
     * 渲染弹窗内容
     * 从成员变量中获取packageBean和config，调用HolidayOffer显示节日折扣界面
     */
    @Composable
    fun renderContent() {
        // Arguments go to HolidayOffer by position. The second lambda does nothing, the third
        // passes its argument's productId to ActionHandler kind 4, and the fourth calls
        // LogMessageLambda kind 3.
        HolidayOffer(
            true,
            {
            },
            { ActionHandler(this, 4).invoke(it.productId) },
            { LogMessageLambda(this, 3).invoke() },
            false,
            false,
            config,
            packageBean,
        )
    }
}
