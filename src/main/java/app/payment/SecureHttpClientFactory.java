package app.payment;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.os.Build;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class SecureHttpClientFactory {
    // Last "set-cookie" and "x-pod-sticky" values received from the server
    public ti.k_2<String, String> stickySession = new ti.k_2<>("", "");

    public static final boolean verifyHost(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    public static final boolean isTrustedHost(List trustedHostsList, String host, SSLSession session) {
        Intrinsics.checkNotNullParameter(trustedHostsList, "$trustedHostsList");
        return trustedHostsList.contains(host) && verifyHost(host, session);
    }

    public static OkHttpClient.Builder createOkHttpBuilder(SslInteractor sslInteractor, Interceptor interceptor, an.a_2 loggingInterceptor) {
        Intrinsics.checkNotNullParameter(sslInteractor, "sslInteractor");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient().B().K(20000L, TimeUnit.MILLISECONDS);
        X509TrustManager manager = sslInteractor.getTrustManager();
        SSLSocketFactory socketFactory = sslInteractor.getSslContext().getSocketFactory();
        return builder.W(socketFactory, manager).J(SecureHttpClientFactory::verifyHost).a(interceptor).b(loggingInterceptor);
    }

    // Accepts only the listed hosts and pins certificates for some of them
    public static OkHttpClient createPinnedClient(OkHttpClient.Builder okHttpBuilder) {
        Intrinsics.checkNotNullParameter(okHttpBuilder, "okHttpBuilder");
        final List<String> trustedHostsList = ui.o_2.m(new String[]{"api.gateway.example", "media.corp.example", "media-web.corp.example", "staging.api.gateway.example", "test.api.gateway.example", "metrics-test.corp.example", "shop-test.corp.example", "test.api2.gateway.example", "installments.example", "test.checkout.example"});
        return okHttpBuilder.J((host, session) -> isTrustedHost(trustedHostsList, host, session)).d(new nm.g_2.a_2().a("api.gateway.example", "sha256/7elmVcrqe5LqpkOcZLcur1PUzJuCB56JAjzUweAxS2E=").a("test.api.gateway.example", "sha256/AcoaewjULXO16biY5lTYoeDGuovoBDGKMgwh3fyDjDY=", "sha256/BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco=").a("media.corp.example", "sha256/StBNet6h9JVhiRNnUJJaqVodKayDe7uOe/7RYUQKlZc=").a("media-web.corp.example", "sha256/rk2I2etvSahZka3FPKyvABNS0NJaDCduKDeQ5Vvg/Xs=").a("metrics-test.corp.example", "sha256/6X/tipg/L8FK8Oc1cjhP4TcNp/U8JnO3GO4yMUhDe8g=").a("test.api2.gateway.example", "sha256/ilPFlvGVgUY9unTxWhbEXXgAdgENG9LPA3sSylAFQXA=").b()).c();
    }

    public static final Response interceptRequest(SecureHttpClientFactory secureHttpClientFactory, PaymentScreenCallback paymentScreenCallback, SdkStore sdkStore, HexIdGenerator hexIdGenerator, DynatraceInitializer dynatraceInitializer, Interceptor.a_2 chain) {
        Intrinsics.checkNotNullParameter(secureHttpClientFactory, "this$0");
        Intrinsics.checkNotNullParameter(paymentScreenCallback, "$setCookieUtil");
        Intrinsics.checkNotNullParameter(sdkStore, "$sPayDataContract");
        Intrinsics.checkNotNullParameter(hexIdGenerator, "$b3HeaderBuilder");
        Intrinsics.checkNotNullParameter(dynatraceInitializer, "$globalExceptionHandler");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.f();
        if (secureHttpClientFactory.stickySession.d().length() > 0) {
            request = request.h().a("x-pod-sticky", secureHttpClientFactory.stickySession.e()).b();
        }
        // Session and auth requests are recognised by the last path segment
        boolean isAuthRequest = Intrinsics.areEqual((String) request.j().m().get(request.j().n() - 1), "sessionId")
                || Intrinsics.areEqual((String) request.j().m().get(request.j().n() - 1), "sdkAuth");
        String cookie = paymentScreenCallback.describe(isAuthRequest);
        String billingTimeValue = kn.f_2.Z().x(kn.p_2.x(kn.p_2.A().f())).y(mn.b_2.h("yyyy-MM-dd'T'HH:mm:ssXXX"));
        Intrinsics.checkNotNullExpressionValue(billingTimeValue, "source");
        String timeWithZOffset = !xl.m_2.R(billingTimeValue, 'Z', false, 2, (Object) null) ? billingTimeValue : xl.m_2.f1(billingTimeValue, billingTimeValue.length() - 1) + "+00:00";
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        Request signedRequest = request.h().a("RqUID", xl.m_2.H(uuid, "-", "", false, 4, (Object) null)).a("UserTm", timeWithZOffset).a("Accept-Language", "RU").a("orderNumber", String.valueOf(sdkStore.getMerchantName())).a("OS", "Android " + Build.VERSION.RELEASE).a("deviceName", Build.MANUFACTURER + ' ' + Build.MODEL).a("x-b3-spanid", hexIdGenerator.shortId).a("x-b3-traceid", hexIdGenerator.longId).a("Cookie", cookie).a("X-Net-Add-Source", String.valueOf(sdkStore.getLanguage())).b();
        Response interceptedResponse = chain.a(signedRequest);
        iq.a_2.b_2 logger = iq.a_2.a;
        String requestPath = (String) interceptedResponse.b0().j().m().get(interceptedResponse.b0().j().n() - 1);
        nm.c0_2 requestBody = signedRequest.a();
        String requestDescription = signedRequest + "\n\nHeaders:\n" + signedRequest.e() + "\n\nBody:\n{" + requestBody + "\n\n";
        logger.j("REQUEST TO " + requestPath + " : " + requestDescription);
        if (interceptedResponse.z().b("set-cookie") != null && interceptedResponse.z().b("x-pod-sticky") != null) {
            String setCookie = interceptedResponse.z().b("set-cookie");
            String podSticky = interceptedResponse.z().b("x-pod-sticky");
            secureHttpClientFactory.stickySession = secureHttpClientFactory.stickySession.c(setCookie == null ? "" : setCookie, podSticky != null ? podSticky : "");
        }
        paymentScreenCallback.accept(interceptedResponse);
        String responsePath = (String) interceptedResponse.b0().j().m().get(interceptedResponse.b0().j().n() - 1);
        ResponseBody responseBodyCopy = interceptedResponse.Q(Long.MAX_VALUE);
        String responseDescription = interceptedResponse + "\n\nHeaders:\n" + interceptedResponse.z() + "\n\nBody:\n{" + responseBodyCopy.w() + "\n\n";
        logger.j("RESPONSE FROM " + responsePath + " : " + responseDescription);
        return interceptedResponse;
    }

    public final Interceptor createInterceptor(final DynatraceInitializer globalExceptionHandler, final HexIdGenerator b3HeaderBuilder, final SdkStore sPayDataContract, final PaymentScreenCallback setCookieUtil, Navigator metricUtil) {
        Intrinsics.checkNotNullParameter(globalExceptionHandler, "globalExceptionHandler");
        Intrinsics.checkNotNullParameter(b3HeaderBuilder, "b3HeaderBuilder");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        Intrinsics.checkNotNullParameter(setCookieUtil, "setCookieUtil");
        Intrinsics.checkNotNullParameter(metricUtil, "metricUtil");
        return chain -> interceptRequest(this, setCookieUtil, sPayDataContract, b3HeaderBuilder, globalExceptionHandler, chain);
    }
}
