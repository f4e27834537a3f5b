/*
 * Stamps each outgoing request with four headers read from a DeviceInfo, overwriting any
 * same-named values, User-Agent included.
 */
package app.network.interceptors

import io.welleria.android.timetable.data.entity.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor(private val deviceInfo: DeviceInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A Request cannot be changed, so a modified copy is built and that copy is forwarded.
        val builder = chain.request().newBuilder().apply {
            header("Device-Info", deviceInfo.deviceInfo)
            header("X-Device-ID", deviceInfo.deviceId)
            header("User-Agent", deviceInfo.userAgent)
            header("X-PUSH-ID", deviceInfo.token)
        }.build()
        return chain.proceed(builder)
    }
}
