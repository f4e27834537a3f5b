/*
 * Component that wires the SDK object graph in initialize, which the constructor calls once after
 * storing four fields. initialize must create providers in dependency order, since each one is
 * built from those made before it. For example, navigatorProvider needs sdkStoreProvider, and
 * authHandlerProvider needs featureHandlersProvider. The accessors sdkConfig, imageLoaderConfig
 * and createOkHttpClient are valid only after construction, because they read these fields.
 */
package app.payment;

import android.content.Context;

import java.util.List;

import okhttp3.OkHttpClient;
import coil.ImageLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

/**
 * Builds the object graph by hand. Providers wrapped in DoubleCheck.provider hold one instance per
 * component. Plain factories such as providerFactory, httpClientProvider and sdkApiFactory are used
 * without that wrapper.
 */
public final class SdkComponent2 implements SdkComponent {
  /**
   * Wraps the constructor's context. The API service, config holder, image loader, auth handler
   * and fingerprint provider all read this same context object.
   */
  public Factory contextFactory;

  public Provider<SslInteractor> apiServiceProvider;

  public Provider<HexIdGenerator> hexIdGeneratorProvider;

  public Provider<SdkStore> sdkStoreProvider;

  public Provider<SecureSharedPreferences> configHolderProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<CookieHandler> cookieHandlerProvider;

  public Provider<PaymentScreenCallback> paymentScreenCallbackProvider;

  public Provider<FeatureHandlers> featureHandlersProvider;

  public ProviderFactory providerFactory;

  public HttpClientProvider httpClientProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public AuthApi sdkApiFactory;

  public OtpApi ipServiceApiFactory;

  public ErrorHandlerProvider errorHandlerProvider;

  public ApiErrorHandler errorMapperFactory;

  public Provider<AuthHandler> authHandlerProvider;

  public FingerprintFactory fingerprintFactory;

  public PageTitleApiProvider pageTitleApiProvider;

  public final SdkComponent2 self = this;

  public final EmptyMarkerA emptyMarkerA;

  public final ConfigModule configModule;

  public final SecureHttpClientFactory secureHttpClientFactory;

  public final Context context;

  /**
   * The fields are assigned before initialize runs. Only configModule, secureHttpClientFactory,
   * emptyMarkerA and context stay on the component; the other modules live on only inside the
   * providers built from them.
   */
  public SdkComponent2(ErrorModule errorModule, ApiModule apiModule, ReservedHolder reservedHolder, SecureHttpClientFactory secureHttpClientFactory, ScheduleStationDao_Impl metricModule, EmptyMarkerA emptyMarkerA, ContextModule contextModule, AppContextModule cacheModule, ConfigModule configModule, FingerprintSdkFactory fingerprintSdkFactory, EmptyMarkerB emptyMarkerB, Context context, List<Integer> tenantSlugList) {
    this.configModule = configModule;
    this.secureHttpClientFactory = secureHttpClientFactory;
    this.emptyMarkerA = emptyMarkerA;
    this.context = context;
    initialize(errorModule, apiModule, reservedHolder, secureHttpClientFactory, metricModule, emptyMarkerA, contextModule, cacheModule, fingerprintSdkFactory, emptyMarkerB, context, tenantSlugList);
  }

  /**
   * Builds a new config on each call, but the ImageLoader comes from a scoped provider, so every
   * config shares one loader.
   */
  public final ImageLoaderConfig imageLoaderConfig() {
    return new ImageLoaderConfig(this.context, this.imageLoaderProvider.get());
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ErrorModule errorModule,final ApiModule apiModule,final ReservedHolder reservedHolder,final SecureHttpClientFactory secureHttpClientFactory,final ScheduleStationDao_Impl metricModule,final EmptyMarkerA networkRetry,final ContextModule contextModule,final AppContextModule cacheModule,final FingerprintSdkFactory fingerprintSdkFactory,final EmptyMarkerB coroutineUtil,final Context contextParam,final List<Integer> tenantSlugList){
    // InstanceFactory returns the given object on every get(). This wrapper must exist before the
    // providers below that take contextFactory.
    this.contextFactory = InstanceFactory.create(contextParam);

    // The tenant list reaches the graph only through apiServiceProvider.
    Factory generic_ids = InstanceFactory.create(tenantSlugList);

    this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, this.contextFactory, generic_ids));

    this.hexIdGeneratorProvider = DoubleCheck.provider(new ModuleProvider(secureHttpClientFactory));

    this.sdkStoreProvider = DoubleCheck.provider(new SessionModule(reservedHolder));

    this.configHolderProvider = DoubleCheck.provider(new ContextFactory2(cacheModule,this.contextFactory));

    // Because this provider is scoped, the graph shares one SdkConfig-based Navigator, unlike
    // sdkConfig(), which creates a new one per call.
    this.navigatorProvider = DoubleCheck.provider(new MetricUtilProvider(metricModule,this.sdkStoreProvider));

    // Needs configHolderProvider and navigatorProvider, so it must follow both;
    // paymentScreenCallbackProvider depends on it in turn.
    this.cookieHandlerProvider = DoubleCheck.provider(new PaymentScreenCallbackFactory(coroutineUtil,this.configHolderProvider,this.navigatorProvider));

    this.paymentScreenCallbackProvider = DoubleCheck.provider(new PaymentCallbackFactory(coroutineUtil,this.cookieHandlerProvider));

    this.featureHandlersProvider = DoubleCheck.provider(new ReducerModuleFactory(errorModule));

    this.providerFactory = new ProviderFactory(this.sdkStoreProvider);

    // This and the next three factories are locals captured by later providers; the component
    // keeps no reference to them.
    DynatraceInterceptorFactory dynatraceInterceptorFactory = new DynatraceInterceptorFactory(networkRetry,this.providerFactory);

    // The request interceptor combines six earlier pieces, so every provider it takes must already
    // be assigned at this point.
    NavigatorFactory requestInterceptorFactory = new NavigatorFactory(secureHttpClientFactory,dynatraceInterceptorFactory,this.hexIdGeneratorProvider,this.sdkStoreProvider,this.paymentScreenCallbackProvider,this.navigatorProvider);

    ResponseMapper loggingInterceptorFactory = new ResponseMapper(secureHttpClientFactory);

    PaymentServiceFactory paymentServiceFactory = new PaymentServiceFactory(secureHttpClientFactory,this.apiServiceProvider,requestInterceptorFactory,loggingInterceptorFactory);

    this.httpClientProvider = new HttpClientProvider(secureHttpClientFactory,paymentServiceFactory);

    // The image loader and the fingerprint SDK provider both build on httpClientProvider.
    this.imageLoaderProvider = DoubleCheck.provider(new ImageLoaderFactory(contextModule,this.contextFactory,this.httpClientProvider));

    // One Retrofit factory is shared by the AuthApi and OtpApi factories.
    RetrofitFactory retrofitFactory = new RetrofitFactory(secureHttpClientFactory,this.httpClientProvider);

    this.sdkApiFactory = new AuthApi(secureHttpClientFactory,retrofitFactory);

    this.ipServiceApiFactory = new OtpApi(secureHttpClientFactory, retrofitFactory);

    // Unscoped, and its get() returns a new ErrorMapper2 each time, so each consumer gets its own
    // network error mapper.
    this.errorHandlerProvider = new ErrorHandlerProvider(networkRetry);

    this.errorMapperFactory = new ApiErrorHandler(networkRetry);

    // Depends on featureHandlersProvider, so it must stay after that assignment.
    this.authHandlerProvider = DoubleCheck.provider(new FeaturesApiProvider(errorModule,this.contextFactory, this.featureHandlersProvider));

    this.fingerprintFactory =new FingerprintFactory(fingerprintSdkFactory,new FingerprintSdkProvider(fingerprintSdkFactory, this.contextFactory,this.httpClientProvider),new SystemPropertiesProvider(fingerprintSdkFactory));

    RetrofitProvider retrofitProvider = new RetrofitProvider(secureHttpClientFactory, this.httpClientProvider);

    this.pageTitleApiProvider = new PageTitleApiProvider(secureHttpClientFactory, retrofitProvider);
  }

  /**
   * Creates a new SdkConfig around the single scoped SdkStore on every call.
   */
  public final SdkConfig sdkConfig() {
    return new SdkConfig(sdkStoreProvider.get());
  }

  /**
   * Builds a new client on every call and keeps no copy. The interceptor receives the instances
   * held by the DoubleCheck providers. Level NONE keeps request and response data out of
   * HttpLogger. Each checkNotNullFromProvides throws if its step returns null.
   */
  public final OkHttpClient createOkHttpClient() {
    // Arguments are evaluated inside out. A fresh DynatraceInitializer over a fresh sdkConfig() is
    // built first, then the interceptor from the scoped providers, then the logging interceptor.
    // The builder receives the scoped API service, and createPinnedClient turns the builder into
    // the client.
    return
        Preconditions.checkNotNullFromProvides(
            SecureHttpClientFactory.createPinnedClient(
                Preconditions.checkNotNullFromProvides(
                    SecureHttpClientFactory.createOkHttpBuilder(
                        apiServiceProvider.get(),
                        Preconditions.checkNotNullFromProvides(
                            secureHttpClientFactory.createInterceptor(
                                Preconditions.checkNotNullFromProvides(new DynatraceInitializer(sdkConfig())),
                                hexIdGeneratorProvider.get(),
                                sdkStoreProvider.get(),
                                paymentScreenCallbackProvider.get(),
                                navigatorProvider.get())),
                        Preconditions.checkNotNullFromProvides(
                            new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))))));
  }
}
