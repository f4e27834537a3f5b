/*
 * Assembles an OkHttp client from interceptors that add the API key and device data and log
 * traffic. A single timeout applies to connecting, reading and writing. The constructor fixes the
 * key and the timeout in seconds, the create methods build the parts, and createHttpClient joins
 * them in a fixed order. Two private helpers send log lines to Timber under their own tags.
 */
package app.di3

import app.network.interceptors.ApiKeyInterceptor
import app.network.interceptors.DeviceInfoInterceptor
import app.network.interceptors.LoggingInterceptor
import app.network.interceptors.RequestLog
import com.ralvovio.plugins.network.PlutoInterceptor
import io.welleria.android.timetable.data.entity.DeviceInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NetworkModule(private val apiKey: String, private val timeoutConnectionSecond: Long) {

    fun createApiKeyInterceptor(): ApiKeyInterceptor {
        return ApiKeyInterceptor(apiKey)
    }

    fun createDeviceInfoInterceptor(deviceInfo: DeviceInfo): DeviceInfoInterceptor {
        return DeviceInfoInterceptor(deviceInfo)
    }

    /**
     * BODY level writes request and response lines, headers and full bodies, each line going
     * through OkHttpLogger at debug level.
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(OkHttpLogger())
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun createCustomLoggingInterceptor(): LoggingInterceptor {
        return LoggingInterceptor(NetworkLogFilter)
    }

    /**
     * Connection failures are retried instead of failing the call at once. One timeout value
     * bounds each phase: with 30, connecting, reading and writing may each wait up to 30 seconds,
     * and 0 means no timeout in OkHttp.
     */
    fun createHttpClient(loggingInterceptor: HttpLoggingInterceptor, apiKeyInterceptor: ApiKeyInterceptor,
                         deviceInfoInterceptor: DeviceInfoInterceptor, customLoggingInterceptor: LoggingInterceptor): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. Each later one,
        // including both loggers, therefore sees the request as changed by the API key and device
        // info interceptors.
        return OkHttpClient.Builder()
            .addInterceptor(apiKeyInterceptor)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(customLoggingInterceptor)
            .addInterceptor(xc.b_2())
            .addInterceptor(PlutoInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(timeoutConnectionSecond, TimeUnit.SECONDS)
            .readTimeout(timeoutConnectionSecond, TimeUnit.SECONDS)
            .writeTimeout(timeoutConnectionSecond, TimeUnit.SECONDS)
            .build()
    }

    private class OkHttpLogger : HttpLoggingInterceptor.Logger {

        override fun log(message: String) {
            Timber.tag("OkHttp").d(message)
        }
    }

    /**
     * Handed to LoggingInterceptor as a plain function; each request record is formatted and
     * written at info level under the NetworkApi tag.
     */
    private object NetworkLogFilter : (RequestLog) -> Unit {

        override fun invoke(logModel: RequestLog) {
            logRequest(logModel)
        }

        fun logRequest(logModel: RequestLog) {
            // True only when the URL contains orders?status=active, as in
            // .../orders?status=active&page=1, and a null URL gives false. The flag is passed to
            // format, which decides what it changes.
            val filtering = (logModel.url?.contains("orders?status=active") ?: false)
            Timber.tag("NetworkApi").i(logModel.format(filtering))
        }
    }
}
