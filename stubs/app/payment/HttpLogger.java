// Stand-in for the SberPay SDK's app.payment.HttpLogger (not served): the SDK's copied internals need it to compile.
package app.payment;

import okhttp3.logging.HttpLoggingInterceptor;

/** Writes the SDK's HTTP log lines (HttpLoggingInterceptor) to Timber. */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        timber.log.Timber.Forest.tag("SPaySdkHttp").d(message);
    }
}
