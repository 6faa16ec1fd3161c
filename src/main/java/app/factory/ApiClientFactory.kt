package app.factory

import api.FormPoster

/** The client that sends the rating and feedback forms, built on first use. */
object ApiClientFactory {

    @JvmField
    val clientLazy: Lazy<FormPoster> = lazy { FormPoster.create() }

    @JvmStatic
    fun getClient(): FormPoster = clientLazy.value
}
