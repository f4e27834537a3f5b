/*
 * Dagger factory that turns the injected Retrofit instance into a PageTitleApi implementation on
 * every get() call.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PageTitleApiProvider implements Factory {
	public final SecureHttpClientFactory module;
	public final Provider<Retrofit> retrofit;

	public PageTitleApiProvider(SecureHttpClientFactory secureHttpClientFactory, RetrofitProvider retrofitProvider) {
		this.module = secureHttpClientFactory;
		this.retrofit = retrofitProvider;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		SecureHttpClientFactory secureHttpClientFactory = this.module;
		// Retrofit is resolved before the module is dereferenced, so a failing provider surfaces
		// first.
		Retrofit obj = this.retrofit.get();
		secureHttpClientFactory.getClass();
		Intrinsics.checkNotNullParameter(obj, "retrofit");
		// create builds a dynamic proxy whose methods map onto the annotated endpoints of the
		// interface, and get() makes a new one each time it is called.
		Object object = obj.create(PageTitleApi.class);
		Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(PageTitleApi::class.java)");
		return Preconditions.checkNotNullFromProvides((PageTitleApi)object);
	}
}
