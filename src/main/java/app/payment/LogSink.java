/*
 * Sends every line from OkHttp's logging interceptor to Timber at debug level, unchanged.
 */
package app.payment;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class LogSink implements HttpLoggingInterceptor.Logger {
	@Override // HttpLoggingInterceptor.Logger
	public final void log(String str) {
		Intrinsics.checkNotNullParameter(str, "message");
		timber.log.Timber.d(str);
	}
}
