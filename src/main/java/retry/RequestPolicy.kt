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
    val timestamp: Long,
    var retries: Int,
    val maxRetries: Int,
    var delay: Int,
    val timeout: Int,
    var count: Int,
    val limit: Int
) {
    // 标记策略是否启用
    var enabled = false

    /**
     * These defaults are mutable and shared, so changing one affects every policy built from them
     * afterwards.
     */
    companion object {
        // 默认重试策略参数
        var defaultRetries = 3          // 默认重试3次
        var defaultDelay = 3       // 默认延迟基准值
        var defaultTimeout = 60        // 默认超时
    }
}
