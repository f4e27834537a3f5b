/*
 * Builds the one OkHttpClient used for backend calls: a headers interceptor, then a logging
 * interceptor, with connection retry and 45-second connect, read and write timeouts. Log lines go
 * to Logger under the OkHttp tag through the private HttpLogger adapter.
 */
package app.di4

import app.cashback.headers.CashbackHeadersInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import cashback3.CashbackPushConfig

/**
 * Модуль сети
 */
@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideDeviceInfoInterceptor(cashbackDependencies: CashbackPushConfig) =
        CashbackHeadersInterceptor(cashbackDependencies)

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY level writes request and response lines, headers and bodies to the log.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        deviceInfoInterceptor: CashbackHeadersInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request after CashbackHeadersInterceptor has handled it.
        return OkHttpClient.Builder()
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .build()
    }

    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) = Logger
            .tag("OkHttp")
            .log(message)
    }
}
