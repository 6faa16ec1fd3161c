package notice

import app.welfare.WelfareManager

/** Notices for the home screen (a welfare reward to claim); the home screen watches [events], the welfare tasks' changes. */
object NoticeCenter {
    @JvmField
    val events = WelfareManager.rewardEvents
}
