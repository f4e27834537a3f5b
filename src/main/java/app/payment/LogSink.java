package app.payment;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class LogSink implements HttpLoggingInterceptor.b_2 {
	@Override // an.a_2.b_2
	public final void a(String str) {
		Intrinsics.checkNotNullParameter(str, "message");
		iq.a_2.a.j(str);
	}
}
