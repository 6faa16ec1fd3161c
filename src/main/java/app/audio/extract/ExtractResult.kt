package app.audio.extract

data class ExtractResult(
    var sourceLink: String = "",
    var code: Int = 0,//状态码 成功  失败 处理中
    var msg: String = "",//msg 那些框框中的提示
    var uri: String = ""
) {
    companion object {
        /**
         * Flow is START, then SUCCESS or FAIL. The default 0 means no state.
         */
        const val EXTRACT_CODE_SUCCESS = 4099   //处理成功
        const val EXTRACT_CODE_FAIL = 4098      //处理失败
        const val EXTRACT_CODE_START = 4097     //正在处理
    }
}
