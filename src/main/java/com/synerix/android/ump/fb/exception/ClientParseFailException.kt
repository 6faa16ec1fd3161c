package com.synerix.android.ump.fb.exception

import com.synerix.android.ump.base.exception.BaseParseException

/**
 * The FB client parse failed with [code]; the message names the code, cause, link and final url.
 */
class ClientParseFailException(code: Int, message: String) : BaseParseException(code, message)
