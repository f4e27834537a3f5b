/*
 * Dagger factory that passes an SslInteractor and two OkHttp interceptors from its providers to
 * SecureHttpClientFactory.createOkHttpBuilder and returns the non-null result.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class PaymentServiceFactory implements Factory {
    public final SecureHttpClientFactory module;
    public final Provider<SslInteractor> repository;
    public final Provider<Interceptor> interactor;
    public final Provider<Interceptor> mapper;

    public PaymentServiceFactory(SecureHttpClientFactory module, Provider repository, Provider interactor, Provider mapper) {
        this.module = module;
        this.repository = repository;
        this.interactor = interactor;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        SslInteractor config = this.repository.get();
        Interceptor policy = this.interactor.get();
        Interceptor host = this.mapper.get();
        // Argument order matters: the interceptor from interactor goes second and the one from
        // mapper third, so swapping the two providers changes which interceptor fills which
        // parameter.
        return Preconditions.checkNotNullFromProvides(SecureHttpClientFactory.createOkHttpBuilder(config, policy, host));
    }
}
