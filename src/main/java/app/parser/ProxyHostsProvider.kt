package app.parser

import quaneza.parser.QuanezaClient

internal object ProxyHostsProvider : Function0<HashMap<String, QuanezaClient>> {
    /**
     * Every call builds a fresh QuanezaClient keyed by host "quaneza.io".
     */
    override fun invoke(): HashMap<String, QuanezaClient> {
        val quanezaProxy = QuanezaClient()
        return hashMapOf(
                "quaneza.io" to quanezaProxy
        )
    }
}
