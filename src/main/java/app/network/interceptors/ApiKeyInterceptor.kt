/*
 * Sets the X-API-Key header of each outgoing request to apiKey, replacing any earlier value, and
 * passes the rebuilt request down the chain.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерцептор, добавляющий переданный [apiKey] в заголовок X-API-Key запроса.
 */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().apply {
            header("X-API-Key", apiKey)
        }.build()
        return chain.proceed(builder)
    }
}
