package retry

/**
 * 失败策略类
 *
 * @param attempts 初始尝试次数
 * @param limit 尝试次数上限
 * @param delay 尝试间隔时间
 * @param timestamp 策略创建时间戳
 * @param window 失败计数统计窗口时间
 */

class FailurePolicy(
    @JvmField
    var attempts: Int,         // 当前尝试次数
    @JvmField
    val limit: Int,        // 尝试次数上限
    @JvmField
    var delay: Int,         // 尝试间隔时间
    @JvmField
    val timestamp: Long,     // 策略创建时间戳
    @JvmField
    val window: Int         // 失败计数统计窗口时间
) {

    /**
     * These defaults are mutable and shared by all users of the class, not stored per instance.
     */
    companion object {
        @JvmField
        var defaultAttempts = 3         // 默认尝试3次
        @JvmField
        var defaultBackoff = 2        // 默认间隔
    }
}
