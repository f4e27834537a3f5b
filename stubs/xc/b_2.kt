// Stands in for the OkHttp interceptor the code names xc.b_2 (a debug network inspector added
// after the logging interceptors; its library is not identified and not served): it passes every
// request through unchanged.
package xc

import okhttp3.Interceptor
import okhttp3.Response

class b_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
