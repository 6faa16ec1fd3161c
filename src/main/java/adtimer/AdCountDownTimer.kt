package adtimer

import android.os.CountDownTimer
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity

/**
 * Counts the native interstitial page down once a second, showing the seconds left in its title,
 * and tells the page when the time is up.
 */
class AdCountDownTimer(private val page: CustomNativeIntAdActivity, millis: Long) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // 4200 ms left shows as 5 s, so the count starts at the full number of seconds.
        val seconds = ((millisUntilFinished + 999L) / 1000L).toInt()
        page.getTitleView()?.text = page.getCountdownText(seconds)
    }

    override fun onFinish() {
        page.onCountdownFinished()
    }
}
