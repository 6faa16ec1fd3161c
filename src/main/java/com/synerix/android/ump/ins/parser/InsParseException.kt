/*
 * Message comes from the error table by code, or is empty when absent.
 */
package com.synerix.android.ump.ins.parser

import app.error.ErrorMessages
import com.synerix.android.ump.base.exception.BaseParseException

class InsParseException(code:Int ):BaseParseException(code, ErrorMessages.ErrorMessageTable.table[code]?:"")
