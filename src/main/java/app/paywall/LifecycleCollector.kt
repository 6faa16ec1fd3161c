/*
 * Keeps the dialog collecting PurchaseHelper.vipState while its lifecycle is at least CREATED,
 * restarting collection each time it re-enters that state. Every true value opens the member
 * center and dismisses the dialog; false values are ignored.
 */
package app.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import purchase.PurchaseHelper

class LifecycleCollector(
    private val dialog: FestivalDiscountDialog
) {
    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle reaches DESTROYED, so collect() does not
        // return while the dialog exists.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            MembershipFlowCollector(dialog).collect()
        }
    }
    
    /**
     * 会员状态流收集器
     * 监听 PurchaseHelper.vipState，在购买成功后关闭弹窗并启动会员中心
     */
    class MembershipFlowCollector(
        private val dialog: FestivalDiscountDialog
    ) {
        suspend fun collect() {
            PurchaseHelper.vipState.collect(MemberCenterNavigator(dialog))
        }
        
        /**
         * 会员中心导航器
         * 处理会员状态变化，启动会员中心并关闭弹窗
         */
        private class MemberCenterNavigator(
            private val dialog: FestivalDiscountDialog
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // 只在购买成功时启动会员中心
                if (value) {
                    // 启动会员中心Activity
                    MemberCenterActivity.MemberCenterStarter.start(dialog.context)
                    // 关闭弹窗
                    dialog.dismissSafely()
                }
            }
        }
    }
}
