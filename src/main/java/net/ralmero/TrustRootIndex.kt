/*
 * Finds the trusted CA certificate that issued and signed a given certificate, or null when none
 * qualifies.
 */
package net.ralmero

import java.security.cert.X509Certificate

interface TrustRootIndex {

    fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
    
}
