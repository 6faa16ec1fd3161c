package app.converter

import java.io.IOException

/**
 * 转换器：接收输入数据（泛型 In），并返回转换后的数据（泛型 Out）。
 * 转换过程中可能抛出 IOException。
 */
fun interface Converter<In, Out> {
    /**
     * Implementations may throw IOException while reading or decoding.
     */
    @Throws(IOException::class)
    fun convert(value: In): Out
}
