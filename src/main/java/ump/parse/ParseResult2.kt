package ump.parse

import app.js.JsEvalResult

class ParseResult2<R>(
    val source: String, // 来源
    @JvmField var code: Int,
    val msg: String,
    @JvmField val data: R?,
    val headers: Map<String, String> = HashMap(),
    var targetUrl: String = "", // 目标 URL
    var extra: String? = null
) {

    /** A result for [url]; positional calls with four arguments come here. */
    constructor(url: String, code: Int, message: String, data: R?) : this(url, code, message, data, HashMap())

    /** A result with the client's detail text [info]. */
    constructor(url: String, code: Int, msg: String, data: R?, info: String) : this(url, code, msg, data) {
        this.info = info
    }

    /** A result of a spider script, with what the script gave. */
    constructor(url: String, code: Int, msg: String, data: R?, spiderEvalResult: JsEvalResult?) :
        this(url, code, msg, data) {
        this.spiderEvalResult = spiderEvalResult
    }

    /** The link the result is for (the same as source). */
    val url: String
        get() = source

    /** The same as code. */
    val statusCode: Int
        get() = code

    /** The same as source. */
    val site: String
        get() = source

    /** The same as msg. */
    val message: String
        get() = msg

    /** The same as data. */
    val content: R?
        get() = data

    /** Detail text of the client that parsed, empty when none. */
    @JvmField
    var info: String = ""

    /** What made the parse fail, when known. */
    @JvmField
    var cause: Throwable? = null

    /** The failure for reports: the cause's text, else msg. */
    val realCause: String
        get() = cause?.message ?: msg

    /** The form page url a spider found, when any. */
    @JvmField
    var formUrl: String? = null

    /** What the spider script returned, for results of a spider. */
    @JvmField
    var spiderEvalResult: JsEvalResult? = null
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
