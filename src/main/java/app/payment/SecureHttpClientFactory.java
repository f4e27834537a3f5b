/*
 * Builds OkHttp clients for the network layer and supplies the interceptor that adds tracing,
 * device and session headers to each request. createOkHttpBuilder sets a read timeout and the TLS
 * setup from an SslInteractor and attaches the given interceptors. createPinnedClient then limits
 * accepted hosts to a fixed list and adds certificate pins. The interceptor from createInterceptor
 * shares one sticky-session pair per factory instance: a response carrying both sticky headers
 * overwrites it, and later requests send its second value back.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Build;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The sticky pair below starts as two empty strings, so no sticky header is sent until a response
 * supplies both headers.
 */
public final class SecureHttpClientFactory {
    // Last "set-cookie" and "x-pod-sticky" values received from the server
    public kotlin.Pair<String, String> stickySession = new kotlin.Pair<>("", "");

    /**
     * Delegates to the platform's default hostname verifier, checking the host against the
     * session's certificate.
     */
    public static final boolean verifyHost(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    /**
     * Both checks must pass: the host must be in the list by exact string match, and the default
     * verifier must accept it.
     */
    public static final boolean isTrustedHost(List trustedHostsList, String host, SSLSession session) {
        Intrinsics.checkNotNullParameter(trustedHostsList, "$trustedHostsList");
        return trustedHostsList.contains(host) && verifyHost(host, session);
    }

    public static OkHttpClient.Builder createOkHttpBuilder(SslInteractor sslInteractor, Interceptor interceptor, Interceptor loggingInterceptor) {
        Intrinsics.checkNotNullParameter(sslInteractor, "sslInteractor");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        // The read timeout is 20000 ms, and the other timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().readTimeout(20000L, TimeUnit.MILLISECONDS);
        X509TrustManager manager = sslInteractor.getTrustManager();
        SSLSocketFactory socketFactory = sslInteractor.getSslContext().getSocketFactory();
        // The request interceptor is added as an application interceptor and the logging one as a
        // network interceptor, so logging sees each request as sent on the wire.
        // createPinnedClient replaces the hostname verifier set here.
        return builder.sslSocketFactory(socketFactory, manager).hostnameVerifier(SecureHttpClientFactory::verifyHost).addInterceptor(interceptor).addNetworkInterceptor(loggingInterceptor);
    }

    // Accepts only the listed hosts and pins certificates for some of them
    public static OkHttpClient createPinnedClient(OkHttpClient.Builder okHttpBuilder) {
        // Builds from the passed builder. A host outside the list fails verification even with a
        // valid certificate, and a pinned host must also present a key that matches one of its
        // pins.
        Intrinsics.checkNotNullParameter(okHttpBuilder, "okHttpBuilder");
        final List<String> trustedHostsList = java.util.Arrays.asList(new String[]{"api.gateway.example", "media.corp.example", "media-web.corp.example", "staging.api.gateway.example", "test.api.gateway.example", "metrics-test.corp.example", "shop-test.corp.example", "test.api2.gateway.example", "installments.example", "test.checkout.example"});
        return okHttpBuilder.hostnameVerifier((host, session) -> isTrustedHost(trustedHostsList, host, session)).certificatePinner(new okhttp3.CertificatePinner.Builder().add("api.gateway.example", "sha256/7elmVcrqe5LqpkOcZLcur1PUzJuCB56JAjzUweAxS2E=").add("test.api.gateway.example", "sha256/AcoaewjULXO16biY5lTYoeDGuovoBDGKMgwh3fyDjDY=", "sha256/BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco=").add("media.corp.example", "sha256/StBNet6h9JVhiRNnUJJaqVodKayDe7uOe/7RYUQKlZc=").add("media-web.corp.example", "sha256/rk2I2etvSahZka3FPKyvABNS0NJaDCduKDeQ5Vvg/Xs=").add("metrics-test.corp.example", "sha256/6X/tipg/L8FK8Oc1cjhP4TcNp/U8JnO3GO4yMUhDe8g=").add("test.api2.gateway.example", "sha256/ilPFlvGVgUY9unTxWhbEXXgAdgENG9LPA3sSylAFQXA=").build()).build();
    }

    /**
     * Adds the sticky header if a session is held, lets the callback choose a Cookie, adds
     * request-id, time, device and tracing headers, then proceeds, logs both directions and
     * records new sticky values. The exception handler argument is only null-checked.
     */
    public static final Response interceptRequest(SecureHttpClientFactory secureHttpClientFactory, PaymentScreenCallback paymentScreenCallback, SdkStore sdkStore, HexIdGenerator hexIdGenerator, DynatraceInitializer dynatraceInitializer, Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(secureHttpClientFactory, "this$0");
        Intrinsics.checkNotNullParameter(paymentScreenCallback, "$setCookieUtil");
        Intrinsics.checkNotNullParameter(sdkStore, "$sPayDataContract");
        Intrinsics.checkNotNullParameter(hexIdGenerator, "$b3HeaderBuilder");
        Intrinsics.checkNotNullParameter(dynatraceInitializer, "$globalExceptionHandler");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The first value decides whether the header is added, but the second value is the one
        // sent.
        if (secureHttpClientFactory.stickySession.getFirst().length() > 0) {
            request = request.newBuilder().addHeader("x-pod-sticky", secureHttpClientFactory.stickySession.getSecond()).build();
        }
        // Session and auth requests are recognised by the last path segment
        boolean isAuthRequest = Intrinsics.areEqual(request.url().pathSegments().get(request.url().pathSize() - 1), "sessionId")
                || Intrinsics.areEqual(request.url().pathSegments().get(request.url().pathSize() - 1), "sdkAuth");
        // A request whose last path segment is sessionId or sdkAuth counts as an auth request, and
        // the callback returns the Cookie text for that flag; null adds no Cookie header.
        String cookie = paymentScreenCallback.describe(isAuthRequest);
        // The XXX pattern prints Z for a zero offset, which the next line rewrites, so a value
        // ending in Z ends in +00:00 instead, while +03:00 stays as is.
        String billingTimeValue = org.threeten.bp.LocalDateTime.now().atZone(org.threeten.bp.ZoneId.of(org.threeten.bp.ZoneId.systemDefault().getId())).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
        Intrinsics.checkNotNullExpressionValue(billingTimeValue, "source");
        String timeWithZOffset = !billingTimeValue.endsWith("Z") ? billingTimeValue : billingTimeValue.substring(0, billingTimeValue.length() - 1) + "+00:00";
        // A random UUID with its four hyphens removed gives a 32-character hex request id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // Headers are added, not set, so a header already on the request is duplicated rather than
        // replaced. Store values go through String.valueOf, so a null becomes the text null.
        Request signedRequest = request.newBuilder().addHeader("RqUID", uuid.replace("-", "")).addHeader("UserTm", timeWithZOffset).addHeader("Accept-Language", "RU").addHeader("orderNumber", String.valueOf(sdkStore.getMerchantName())).addHeader("OS", "Android " + Build.VERSION.RELEASE).addHeader("deviceName", Build.MANUFACTURER + ' ' + Build.MODEL).addHeader("x-b3-spanid", hexIdGenerator.shortId).addHeader("x-b3-traceid", hexIdGenerator.longId).addHeader("X-Net-Add-Source", String.valueOf(sdkStore.getLanguage())).build();
        if (cookie != null) signedRequest = signedRequest.newBuilder().addHeader("Cookie", cookie).build();
        // If the chain throws an IOException, it propagates, and the logging and sticky update
        // below do not run.
        Response interceptedResponse = chain.proceed(signedRequest);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        String requestPath = interceptedResponse.request().url().pathSegments().get(interceptedResponse.request().url().pathSize() - 1);
        okhttp3.RequestBody requestBody = signedRequest.body();
        // The body is shown through its toString rather than its content, and every header is
        // written to the info log.
        String requestDescription = signedRequest + "\n\nHeaders:\n" + signedRequest.headers() + "\n\nBody:\n{" + requestBody + "\n\n";
        logger.i("REQUEST TO " + requestPath + " : " + requestDescription);
        // Both headers must be in the same response to replace the pair, so the empty-string
        // fallbacks below are not reached after this check.
        if (interceptedResponse.headers().get("set-cookie") != null && interceptedResponse.headers().get("x-pod-sticky") != null) {
            String setCookie = interceptedResponse.headers().get("set-cookie");
            String podSticky = interceptedResponse.headers().get("x-pod-sticky");
            secureHttpClientFactory.stickySession = secureHttpClientFactory.stickySession.copy(setCookie == null ? "" : setCookie, podSticky != null ? podSticky : "");
        }
        // The callback gets the response after the sticky values are updated and before the
        // response is logged and returned.
        paymentScreenCallback.accept(interceptedResponse);
        String responsePath = interceptedResponse.request().url().pathSegments().get(interceptedResponse.request().url().pathSize() - 1);
        String responseDescription = interceptedResponse + "\n\nHeaders:\n" + interceptedResponse.headers() + "\n\n";
        logger.i("RESPONSE FROM " + responsePath + " : " + responseDescription);
        return interceptedResponse;
    }

    /**
     * Returns a lambda bound to this factory, so every request through it shares the factory's
     * sticky pair. The metrics argument is only null-checked.
     */
    public final Interceptor createInterceptor(final DynatraceInitializer globalExceptionHandler, final HexIdGenerator b3HeaderBuilder, final SdkStore sPayDataContract, final PaymentScreenCallback setCookieUtil, Navigator metricUtil) {
        Intrinsics.checkNotNullParameter(globalExceptionHandler, "globalExceptionHandler");
        Intrinsics.checkNotNullParameter(b3HeaderBuilder, "b3HeaderBuilder");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        Intrinsics.checkNotNullParameter(setCookieUtil, "setCookieUtil");
        Intrinsics.checkNotNullParameter(metricUtil, "metricUtil");
        return chain -> interceptRequest(this, setCookieUtil, sPayDataContract, b3HeaderBuilder, globalExceptionHandler, chain);
    }
}
