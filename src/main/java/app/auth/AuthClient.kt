/*
 * Bundles what an auth client needs: JWT config, token storage, a request dispatcher, a flag
 * check, a params supplier and an auth service. Storage, flags and params are kept under wider
 * types (TokenStorage and plain function types), while enabled, cache and listener are fixed. A
 * second constructor adapts an untyped supplier into a ParamsProvider.
 */
package app.auth

import appauth.AppTokenStorage
import appauth.AuthFlagCheck
import appauth.AuthService
import appparams.ParamsProvider
import authcache.TokenCache
import authevents.AuthListener
import authstorage.TokenStorage
import network.RequestDispatcher

class AuthClient(
    val jwtConfig: JwtConfig,
    storage: AppTokenStorage,
    val dispatcher: RequestDispatcher,
    flags: AuthFlagCheck,
    params: ParamsProvider,
    val client: AuthService
) {
    /**
     * Fixed at true, and cache and listener below are fixed at null; nothing here changes any of
     * them.
     */
    val enabled: Boolean = true
    val storage: TokenStorage = storage
    val cache: TokenCache? = null
    val listener: AuthListener? = null
    val flags: (String) -> Boolean = flags
    val params: () -> Map<String, Any> = params

    /**
     * For a params supplier typed only as a function (App passes one); its value must be the
     * params map.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        jwtConfig: JwtConfig,
        storage: AppTokenStorage,
        dispatcher: RequestDispatcher,
        flags: AuthFlagCheck,
        params: () -> Any?,
        client: AuthService
    ) : this(jwtConfig, storage, dispatcher, flags, object : ParamsProvider {
        // The cast runs on every invoke, so the supplier is re-read each time; at runtime only the
        // Map type itself is checked.
        override fun invoke(): Map<String, Any> = params() as Map<String, Any>
    }, client)
}
