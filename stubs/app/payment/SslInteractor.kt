// Stand-in for the SberPay SDK's app.payment.SslInteractor (not served): the SDK's copied internals need it to compile.
package app.payment

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The TLS set-up of the SDK's HTTP client: the trust manager and the SSL context built on it. */
interface SslInteractor {
    val trustManager: X509TrustManager
    val sslContext: SSLContext

    /** The platform's default trust store. */
    class Default : SslInteractor {
        override val trustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
        override val sslContext: SSLContext =
            SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    }
}
