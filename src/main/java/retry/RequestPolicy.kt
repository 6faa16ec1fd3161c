package retry

/**
 * 请求策略类
 *
 * @param timestamp 策略创建时间戳
 * @param retries 初始重试次数
 * @param maxRetries 最大重试次数
 * @param delay 重试延迟时间
 * @param timeout 请求超时时间
 * @param count 连续失败/空数据计数
 * @param limit 连续失败/空数据限制阈值
 */

class RequestPolicy(
    @JvmField
    val timestamp: Long,
    @JvmField
    var retries: Int,
    @JvmField
    val maxRetries: Int,
    @JvmField
    var delay: Int,
    @JvmField
    val timeout: Int,
    @JvmField
    var count: Int,
    @JvmField
    val limit: Int
) {
    // 标记策略是否启用
    @JvmField
    var enabled = false

    /**
     * These defaults are mutable and shared, so changing one affects every policy built from them
     * afterwards.
     */
    companion object {
        // 默认重试策略参数
        @JvmField
        var defaultRetries = 3          // 默认重试3次
        @JvmField
        var defaultDelay = 3       // 默认延迟基准值
        @JvmField
        var defaultTimeout = 60        // 默认超时
    }
}
