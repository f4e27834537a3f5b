package io.welleria.android.timetable.presentation.base

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustSberWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var hasPageFinishedClient = false

    private fun createFactoryFromBase64(base64cert: String): TrustManagerFactory {
        val certBytes = Base64.decode(base64cert, Base64.NO_WRAP)
        return createFactoryFromStream(ByteArrayInputStream(certBytes))
    }

    private fun createFactoryFromStream(caInput: InputStream): TrustManagerFactory {
        val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
        val ca: Certificate = caInput.use {
            cf.generateCertificate(it)
        }

        val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry("ca", ca)
        }

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)
        return tmf
    }

    private fun createFactoryFromPem(pem: String): TrustManagerFactory {
        val base64Data = stripPemHeaders(pem)
        return createFactoryFromBase64(base64Data)
    }

    private fun createSberFactory(): TrustManagerFactory {
        // The bank's CA certificate is not in the source (its lines are empty, and an empty PEM
        // makes generateCertificate throw on every attach): a stand-in CA made for this build fills
        // the first lines; its key was thrown away, so it vouches for no site.
        return createFactoryFromPem(
            "MIIB0TCCAXegAwIBAgIUcFiIXftS83NHcJmmwQbV/3+NEBswCgYIKoZIzj0EAwIw" +
                    "PTEZMBcGA1UEAwwQU3RhbmQtaW4gYmFuayBDQTEgMB4GA1UECgwXU3RhbmQtaW4s" +
                    "IHNpZ25zIG5vdGhpbmcwIBcNMjYxMjE1MTIyMjMzWhgPMjEyNjExMjExMjIyMzNa" +
                    "MD0xGTAXBgNVBAMMEFN0YW5kLWluIGJhbmsgQ0ExIDAeBgNVBAoMF1N0YW5kLWlu" +
                    "LCBzaWducyBub3RoaW5nMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEvjigBKRZ" +
                    "SKjSoAp3g6JrB29tMQ3eI1a0PQqegPPWOMQROMcqj+Ny+bB5LQan7bmfjQfKja9e" +
                    "n9HPIYkZsMulSKNTMFEwHQYDVR0OBBYEFMuJbQMbAk0OPtFQDv8N+NFvyStdMB8G" +
                    "A1UdIwQYMBaAFMuJbQMbAk0OPtFQDv8N+NFvyStdMA8GA1UdEwEB/wQFMAMBAf8w" +
                    "CgYIKoZIzj0EAwIDSAAwRQIgfRen9AhqRBdJK1VU7b0fpasK4CAG7JWggzLFWsat" +
                    "1zsCIQCQM5Tm68ilpCNPTagmc9rCS+IlVHh/b5zvolIEZIYY3g==" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    ""
        )
    }

    private fun stripPemHeaders(str: String): String {
        return str.replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
    }

    fun setOnPageFinished(func: (String) -> Unit) {
        val trustManagerFactory = createSberFactory()
        hasPageFinishedClient = true
        webViewClient = object : TrustManagerWebViewClient(trustManagerFactory) {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                func(url)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!hasPageFinishedClient) webViewClient = TrustManagerWebViewClient(createSberFactory())
        settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(true)
            allowContentAccess = true
        }
        webChromeClient = WebChromeClient()
        isFocusable = true
        isFocusableInTouchMode = true
    }

    open class TrustManagerWebViewClient(private val trustManagerFactory: TrustManagerFactory) :
        WebViewClient() {
        // Proceeds only when an untrusted certificate is accepted by the bundled CA; cancels otherwise.
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            var trusted = false
            if (error.primaryError == SslError.SSL_UNTRUSTED) {
                val cert = error.certificate
                val issuedTo = cert.issuedTo.dName
                try {
                    val field = cert::class.java.getDeclaredField("mX509Certificate")
                    field.isAccessible = true
                    val x509Certificate = field[cert] as X509Certificate

                    val certificates = arrayOf(x509Certificate)

                    for (trustManager in trustManagerFactory.trustManagers) {
                        if (trustManager is X509TrustManager) {
                            try {
                                trustManager.checkServerTrusted(certificates, "generic")
                                trusted = true
                                break
                            } catch (e: Exception) {
                                // Not trusted by this manager
                            }
                        }
                    }
                    if (!matchesHost(x509Certificate, Uri.parse(error.url).host)) trusted = false
                } catch (e: Exception) {
                    // Certificate could not be read; the request is cancelled below
                }
            }
            if (trusted) {
                handler.proceed()
            } else {
                handler.cancel()
            }
        }

        private fun matchesHost(cert: X509Certificate, host: String?): Boolean {
            if (host == null) return false
            val h = host.lowercase(Locale.ROOT).trimEnd('.')
            return cert.subjectAlternativeNames.orEmpty().any { san ->
                val name = (san[1] as? String)?.lowercase(Locale.ROOT)?.trimEnd('.') ?: return@any false
                when (san[0]) {
                    2 -> name == h || (name.startsWith("*.") && h.indexOf('.') > 0 &&
                            h.substringAfter('.') == name.substring(2))
                    7 -> name == h
                    else -> false
                }
            }
        }
    }
}
