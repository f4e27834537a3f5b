/*
 * Passes every request through unchanged and returns the response from the rest of the OkHttp
 * chain.
 */
package com.ralvovio.plugins.network

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response

@Keep
class PlutoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
