package app.welfare.timer

import android.os.CountDownTimer
import app.welfare.WelfareManager

/**
 * Counts down the time left before the locked welfare rewards open, one tick a second:
 * [remainTime] holds the milliseconds left, which each tick passes on to WelfareManager.
 */
class CountdownTicker(millis: Long) : CountDownTimer(millis, 1000L) {

    @JvmField
    var remainTime: Long = millis

    override fun onTick(millisUntilFinished: Long) {
        remainTime = millisUntilFinished
        WelfareManager.updateRemaining(remainTime)
    }

    override fun onFinish() {
        remainTime = 0L
        WelfareManager.updateRemaining(0L)
    }
}
