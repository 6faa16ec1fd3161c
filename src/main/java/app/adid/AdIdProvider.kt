/*
 * Abstracts one source of advertising id info, whose lookup may return null.
 */
package app.adid

import app.adinfo.AdIdInfo

interface AdIdProvider {
    fun getAdIdInfo(): AdIdInfo?
}
