/*
 * Declares one contract: reduce a peer's certificate chain for a hostname, which implementations
 * may reject by throwing SSLPeerUnverifiedException.
 */
package net.ralmero

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChainCleaner{

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>,hostname:String):List<Certificate>

}
