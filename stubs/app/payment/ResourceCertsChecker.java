// Stand-in for the SberPay SDK's app.payment.ResourceCertsChecker (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The SDK client's TLS set-up that trusts the X.509 certificates stored as raw resources (by id);
 * with no ids it trusts the platform's default store.
 */
public final class ResourceCertsChecker implements SslInteractor {
    private final X509TrustManager trustManager;
    private final SSLContext sslContext;

    public ResourceCertsChecker(Context context, List<Integer> certsResourceIds) {
        try {
            KeyStore keyStore = null;
            if (!certsResourceIds.isEmpty()) {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                for (Integer id : certsResourceIds) {
                    try (InputStream in = context.getResources().openRawResource(id)) {
                        keyStore.setCertificateEntry("cert" + id, certificateFactory.generateCertificate(in));
                    }
                }
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager manager = null;
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    manager = (X509TrustManager) candidate;
                    break;
                }
            }
            this.trustManager = manager;
            this.sslContext = SSLContext.getInstance("TLS");
            this.sslContext.init(null, new TrustManager[]{manager}, null);
        } catch (Exception e) {
            throw new IllegalStateException("The SDK's certificates can't be loaded", e);
        }
    }

    @Override
    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public SSLContext getSslContext() {
        return sslContext;
    }
}
