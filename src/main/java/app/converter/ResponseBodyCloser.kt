package app.converter

import Je.G_2

// 关闭响应体，释放资源
class ResponseBodyCloser : Converter<G_2?, Void?> {
    /**
     * A null body is accepted; the result is always null.
     */
    override fun convert(value: G_2?): Void? {
        value?.close()
        return null
    }
}
