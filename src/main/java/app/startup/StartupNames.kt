package app.startup

import app.instagram.fetch.InsApiConfig

/** Whether a failed Instagram request may be retried ([InsApiConfig.isRetryEnabled]), as a property. */
internal val InsApiConfig.isRetryEnabled: Boolean
    get() = isRetryEnabled()
