/*
 * Builds a shared OkHttpClient whose SSL setup uses the platform's default trust manager, plus a
 * custom hostname verifier.
 */
package app.core

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL配置单例对象
 * 用于配置OkHttp的SSL设置
 */
object SslConfig {
    /**
     * Callback for reporting download progress as a percent, and success or failure.
     */
    interface DownloadCallback {
        fun onDownloadSuccess()
        fun onDownloading(percent: Int)
        fun onDownloadFailed()
    }

    /**
     * 配置好 SSL 的 OkHttpClient
     */
    val sslConfig: OkHttpClient = OkHttpClient.Builder().apply {
        // Initialising the factory with a null KeyStore loads the system's default trusted
        // certificates.
        val trustManager: X509TrustManager? = try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Requires exactly one X509TrustManager; otherwise the check throws, the catch returns
            // null, and OkHttp's own socket factory stays in place.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            trustManagers.getOrNull(0) as? X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (trustManager != null) {
            sslSocketFactory(
                sslSocketFactory = try {
                    // The context is built on the chosen trust manager, so certificate checks
                    // follow the system defaults.
                    val sslContext: SSLContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    sslContext.socketFactory
                } catch (e: Exception) {
                    // This error is rethrown, so it surfaces while the object is first being
                    // initialised.
                    throw RuntimeException(e)
                },
                trustManager = trustManager
            )
        }

        // Set whether or not the custom socket factory was installed.
        hostnameVerifier(HostnameVerifierImpl())
    }.build()
}
