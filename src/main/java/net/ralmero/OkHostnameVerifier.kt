/*
 * Checks a TLS peer's leaf certificate against the requested host using only subject alternative
 * names. verify rejects hosts containing control or non-ASCII characters and then calls
 * verifyHostname. IP literals are matched against iPAddress entries (type 7) and other hosts
 * against dNSName entries (type 2). DNS matching lowercases ASCII names, makes both names absolute
 * with a trailing dot, and allows a single leading wildcard label.
 */
package net.ralmero

import net.chars.indexOfControlOrNonAscii
import net.hosts.toCanonicalHost
import net.util.ipAddressRegex
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object OkHostnameVerifier : HostnameVerifier {

    /**
     * The JDK gives each SAN entry as a [type, value] list; entries that are not lists, are too
     * short, have another type or hold a null value are skipped, and a certificate without SANs or
     * one that fails to parse yields an empty list.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {

        return try {

            val allSubjectAltNames = certificate.subjectAlternativeNames

            if (allSubjectAltNames == null) {

                emptyList<String>()

            } else {

                val result = ArrayList<String>()

                for (subjectAltName in allSubjectAltNames) {

                    val entry = (subjectAltName as? List<*>) ?: continue

                    if (entry.size < 2 || entry[0] != type) continue

                    val altName = entry[1] ?: continue

                    result.add(altName as String)

                }

                result

            }
            
        } catch (e: CertificateParsingException) {

            emptyList()

        }

    }

    fun verifyHostname(host: String, certificate: X509Certificate): Boolean {

        //如果是 IP
        if (ipAddressRegex.matches(host)) {

            // Both sides go through toCanonicalHost before they are compared, so the comparison
            // uses that form rather than the raw text.
            val hostLoc = host.toCanonicalHost()

            for (ipAddress in getSubjectAltNames(certificate, 7)) {

                if (hostLoc == ipAddress.toCanonicalHost()) return true

            }

            return false

        }

        // Lowercase the host name if it has only ASCII characters.

        val hostLoc = if (host.length == host.indexOfControlOrNonAscii().toInt()) {

            host.lowercase(Locale.US)

        } else host

        for (pattern in getSubjectAltNames(certificate, 2)) {

            // Exact match, or a wildcard that covers a single leading label
            var matches = false

            // An empty name, a leading dot or a trailing double dot on either side means this
            // pattern cannot match.
            if (hostLoc.isNotEmpty() && !hostLoc.startsWith(".") && !hostLoc.endsWith("..") &&
                pattern.isNotEmpty() && !pattern.startsWith(".") && !pattern.endsWith("..")
            ) {

                // The trailing dot makes "example.com" and "example.com." compare as equal.
                val absoluteHost = if (!hostLoc.endsWith(".")) hostLoc + "." else hostLoc

                var absolutePattern = if (!pattern.endsWith(".")) pattern + "." else pattern

                if (absolutePattern.length == absolutePattern.indexOfControlOrNonAscii().toInt()) {

                    absolutePattern = absolutePattern.lowercase(Locale.US)

                }

                if (!absolutePattern.contains("*")) {

                    matches = absoluteHost == absolutePattern

                } else if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1 &&
                    absoluteHost.length >= absolutePattern.length && "*." != absolutePattern
                ) {

                    // For "*.example.com." the suffix is ".example.com."; "a.example.com." leaves
                    // the prefix "a" with no dot and matches, "b.a.example.com." has a dot in its
                    // prefix and fails, and "example.com." is shorter than the pattern and is
                    // rejected above.
                    val suffix = absolutePattern.substring(1)

                    if (absoluteHost.endsWith(suffix)) {

                        val prefixLength = absoluteHost.length - suffix.length

                        matches = prefixLength <= 0 || absoluteHost.lastIndexOf('.', prefixLength - 1) == -1

                    }

                }

            }

            if (matches) return true

        }

        return false

    }

    override fun verify(host: String, session: SSLSession): Boolean {

        // Only the first peer certificate is checked, and an SSLException while reading it gives
        // false instead of propagating.
        return host.length == host.indexOfControlOrNonAscii().toInt() && try {

            verifyHostname(host, session.peerCertificates[0] as X509Certificate)

        } catch (e: SSLException) {

            false

        }

    }

}
