package ump.parse

class ParseResult2<R>(
    val source: String, // 来源
    var code: Int,
    val msg: String,
    val data: R,
    val headers: Map<String, String> = HashMap(),
    var targetUrl: String = "", // 目标 URL
    val extra: Any? = null
) {
    /**
     * headers and extra are left out; data is printed with its own toString().
     */
    override fun toString(): String {
        return "ParseResponse(\n" +
                "source='$source', \n" +
                "code=$code, \n" +
                "msg='$msg', \n" +
                "data=$data, \n" +
                "targetUrl='$targetUrl')"
    }
}
