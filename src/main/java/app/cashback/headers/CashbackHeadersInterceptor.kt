/*
 * Adds three headers to each request passing through this interceptor, with values read from the
 * CashbackPushConfig getters on every call.
 */
package app.cashback.headers

import cashback3.CashbackPushConfig
import okhttp3.Interceptor
import okhttp3.Response

class CashbackHeadersInterceptor(private val cashbackDependencies: CashbackPushConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request stays.
        val requestWithHeaders = originalRequest.newBuilder()
            .addHeader("Device-Info", cashbackDependencies.getTitle())
            .addHeader("X-Device-ID", cashbackDependencies.getLinkText())
            .addHeader("User-Agent", cashbackDependencies.getMessage())
            .build()
        return chain.proceed(requestWithHeaders)
    }
}
