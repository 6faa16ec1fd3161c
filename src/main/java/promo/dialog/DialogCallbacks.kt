package promo.dialog

import android.content.Context

/**
 * 弹窗与宿主之间的回调协议。
 *
 */
interface DialogCallbacks {

    /**
     * 用户是否为 VIP
     */
    fun checkUserIsVip(): Boolean

    /**
     * 打印日志
     */
    fun printLog(msg: String)

    /**
     * 用户唯一标识
     */
    fun getUserUniqueId(): String

    /**
     * 获取远程配置内容
     */
    fun getRemoteConfigInfo(): String?

    /**
     * 处理弹窗的跳转动作
     */
    fun handleDialogActionJump(
        mContext: Context?,
        from: String,
        linkInfo: PromoDialogConfig.LinkInfo2?
    )

    /**
     * 下载弹窗背景图片
     */
    fun downloadDialogBgImage(url: String, saveFile: String)

    /**
     * 弹窗样式
     */
    fun getDialogStyleResId(): Int
}
