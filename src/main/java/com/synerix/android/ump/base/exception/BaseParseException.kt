/*
 * Exception carrying an integer code beside its message, open for subclasses.
 */
package com.synerix.android.ump.base.exception

open class BaseParseException(val code: Int, message: String) : Exception(message)
