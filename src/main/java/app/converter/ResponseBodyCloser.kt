/*
 * Closes a possibly null response body and always returns null.
 */
package app.converter

import okhttp3.ResponseBody

// 关闭响应体，释放资源
class ResponseBodyCloser : Converter<ResponseBody?, Void?> {
    override fun convert(value: ResponseBody?): Void? {
        value?.close()
        return null
    }
}
