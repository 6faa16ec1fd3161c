package selnevia.instagram.video.downloader.photo.util.countdown

import androidx.annotation.Keep
import od.CountdownCallback

/**
 * 倒计时回调包装类，用于保存tag和对应的callback
 */
@Keep
class CountdownCallbackWrapper(val tag: String, val callback: CountdownCallback) {
    /**
     * 标记该定时器是否仍处于激活状态。
     */
    var running = true
}
