/*
 * Holds one promotional dialog's settings as nullable values, plus a mutable savePath pointing to
 * its locally stored background image. hasSavedFile checks that image file before it is used, and
 * both toString methods render the fields for logging.
 */
package promo.dialog

import java.io.File

/**
 * 通用活动弹窗配置。
 */
class PromoDialogConfig(
    /*** 开关  true表示开启  false表示关闭*/
    val isOpen: Boolean?,
    /*** 目标用户类型  多个用“,”拼接**/
    val showUsers: String?,
    /*** 固定展示弹窗的用户 id  多个用","拼接*/
    val showUserIds: String?,

    /*** 弹框名称*/
    @JvmField
    val dialogName: String?,
    /*** 是否展示关闭按钮  true表示开启  false表示关闭**/
    @JvmField
    val isShowClose: Boolean?,
    /*** 是否禁用系统返回键*/
    val disableUserBack: Boolean?,

    /*** 开始时间**/
    val beginTime: String?,
    /*** 展示天数**/
    val continueDay: Int?,
    /*** 每天展示的次数*/
    val showTimesPerDay: Int?,
    /*** 累计展示次数上限**/
    val showTimesTotal: Int?,

    /*** 背景图片**/
    val imageUrl: String?,

    /*** 按钮文案**/
    val btnText: String?,
    /*** 按钮文字颜色*/
    val btnTextColor: String?,
    /*** 内容按钮背景颜色 >> 数组 **/
    val btnBgColorArr: String?,
    /**内容按钮背景图 >> url **/
    val btnBgUrl: String?,
    val updateText: String?, //更新文案
    @JvmField
    val linkInfo: LinkInfo2?,
) {
    /**活动本地保存的文件**/
    var savePath: String? = null

    /***
     * 判断配置的活动弹窗图片是否已保存在本地
     * 判断规则：图片存在本地  且大于100字节
     */
    fun hasSavedFile(): Boolean {
        // A null or empty savePath counts as not saved, and the file system is not touched.
        val localPath = savePath?.takeIf { it.isNotEmpty() } ?: return false
        val file = File(localPath)
        // The file must exist and exceed 100 bytes, so a 0-byte or exactly 100-byte file returns
        // false while a 101-byte file returns true.
        return file.exists() && file.length() > 100
    }

    override fun toString(): String {
        return "UniversalBean(isOpen=$isOpen, showUsers=$showUsers, showUserIds=$showUserIds, dialogName=$dialogName, isShowClose=$isShowClose, disableUserBack=$disableUserBack, beginTime=$beginTime, continueDay=$continueDay, showTimesPerDay=$showTimesPerDay, imageUrl=$imageUrl, btnText=$btnText, btnTextColor=$btnTextColor, btnBgColorArr=$btnBgColorArr, btnBgUrl=$btnBgUrl, updateText=$updateText, linkInfo=$linkInfo, savePath=$savePath)"
    }

    /**
     * Jump target of a dialog, passed to DialogCallbacks.handleDialogActionJump.
     */
    class LinkInfo2(
        /*** 跳转类型*/
        @JvmField
        val type: String?,
        /*** 跳转链接*/
        val link: String?,
    ) {
        override fun toString(): String {
            return "LinkInfo(type=$type, link=$link)"
        }
    }
}
