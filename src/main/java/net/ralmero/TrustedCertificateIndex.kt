/*
 * Indexes trusted CA certificates by subject name, so a candidate issuer can be found from a
 * certificate's issuer name and then confirmed with that candidate's public key. Insertion order
 * is kept, so CAs passed earlier are tried first. Equality and hash code both come from the map.
 */
package net.ralmero

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class TrustedCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    /**
     * Several CAs can share one subject name, so each name maps to a set; a certificate passed
     * twice is stored once.
     */
    val caCertsByPrincipal: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> =
        LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>()

    init {

        for (caCert in caCerts) {

            val subject = caCert.subjectX500Principal

            val sharingSame = caCertsByPrincipal.getOrPut(subject) { LinkedHashSet() }

            sharingSame.add(caCert)

        }

    }

    override fun equals(other: Any?): Boolean {

        // Map and set equality ignore order, so two indexes holding the same certificates under
        // the same names are equal.
        return other === this || other is TrustedCertificateIndex && other.caCertsByPrincipal == this.caCertsByPrincipal

    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {

        val issuer = cert.issuerX500Principal

        // A certificate whose issuer name matches no stored subject returns null without any
        // signature check.
        val result = caCertsByPrincipal[issuer] ?: return null

        // Returns the first CA certificate whose key verifies the signature
        result.forEach {

            try {

                // A matching name is not enough: a candidate is returned only if verify with its
                // key succeeds, and any exception moves on to the next candidate.
                cert.verify(it.publicKey)

                return it

            } catch (ignored: Exception) {
                
            }

        }

        return null

    }

    override fun hashCode(): Int {
        
        // Derived from the same map as equals, so equal indexes hash the same.
        return caCertsByPrincipal.hashCode()

    }


}
