/*
 * Decorates Retrofit's RxJava 2 call adapters. For each service method the stock
 * RxJava2CallAdapterFactory picks the adapter, and the wrapper converts any error that the
 * resulting Single, Completable, Observable, Flowable or Maybe emits into a RetrofitException.
 * HTTP errors keep the response and the request URL, IOExceptions become network errors, and
 * everything else becomes an unexpected error. Successful values pass through untouched.
 */
package app.network.adapters;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.welleria.android.timetable.data.source.remote.RetrofitException;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose errors arrive as RetrofitException: an HTTP error keeps its
 * response (so callers read the server's ErrorResponse code), an IOException becomes a network
 * error, anything else an unexpected one.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One delegate factory serves every method; its create() variant runs calls synchronously on
     * subscribe.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private RxCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null means the delegate can't adapt this return type; passing null on lets Retrofit try
        // the next registered factory.
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // The response type is the delegate's, so body conversion is unaffected by the
            // wrapping.
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            Object result = wrapped.adapt(call);
            // Each reactive type needs its own onErrorResumeNext. The explicit Function casts
            // below select the overload that takes a function rather than a fallback source.
            if (result instanceof Single) {
                return ((Single<Object>) result).onErrorResumeNext(t -> Single.error(asRetrofitException(t)));
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(t -> Completable.error(asRetrofitException(t)));
            }
            if (result instanceof Observable) {
                return ((Observable<Object>) result).onErrorResumeNext(
                        (io.reactivex.functions.Function<Throwable, Observable<Object>>) t -> Observable.error(asRetrofitException(t)));
            }
            if (result instanceof Flowable) {
                return ((Flowable<Object>) result).onErrorResumeNext(
                        (io.reactivex.functions.Function<Throwable, Flowable<Object>>) t -> Flowable.error(asRetrofitException(t)));
            }
            if (result instanceof Maybe) {
                return ((Maybe<Object>) result).onErrorResumeNext(
                        (io.reactivex.functions.Function<Throwable, Maybe<Object>>) t -> Maybe.error(asRetrofitException(t)));
            }
            // A result of any other type is returned unwrapped, with its errors as the delegate
            // produced them.
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof RetrofitException) {
                // An error that is already a RetrofitException is passed on as it is, so it is
                // never wrapped twice.
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                retrofit2.Response<?> response = ((HttpException) throwable).response();
                // The URL is taken from the raw OkHttp request that produced this response, and
                // includes any query string.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything else, such as a RuntimeException, becomes an unexpected error.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
