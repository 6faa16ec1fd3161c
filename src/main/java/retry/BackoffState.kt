package retry

/**
 * 回退状态类
 *
 * @param count 当前重试次数
 * @param limit 最大重试限制
 * @param delay 当前延迟时间
 * @param timestamp 状态创建时间戳
 * @param window 时间窗口
 *
 */

class BackoffState(
    @JvmField
    var count: Int,      // 当前重试次数
    @JvmField
    val limit: Int,        // 最大重试限制
    @JvmField
    var delay: Int,           // 当前延迟时间
    @JvmField
    val timestamp: Long,     // 状态创建时间戳
    @JvmField
    val window: Int         // 时间窗口
) {
    /**
     * These defaults are vars on the companion, so a change applies to every later reader in the
     * process.
     */
    companion object {
        @JvmField
        var defaultMinDelay = 1
        @JvmField
        var defaultMaxDelay = 20
    }
}
