/*
 * get() reads a Context and a CashbackPushConfig from its providers and passes them, with the
 * module, to provideCashbackManager. Because that method is static, a caller that already holds
 * the values can skip the providers. Nothing is stored between calls, so each get() calls
 * createCashbackView again.
 */
package app.di3;

import android.content.Context;
import app.cashback.CashbackManager;
import app.cashback.di.CashbackDependenciesFactory;
import cashback3.CashbackPushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the CashbackManager from CashbackDependenciesFactory.createCashbackView.
 */
public final class CashbackManagerFactory implements Factory<CashbackManager> {
  private final CashbackDependenciesFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<CashbackPushConfig> configProvider;

  public CashbackManagerFactory(CashbackDependenciesFactory module, Provider<Context> contextProvider,
      Provider<CashbackPushConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static CashbackManagerFactory create(CashbackDependenciesFactory module, Provider<Context> contextProvider,
      Provider<CashbackPushConfig> configProvider) {
    return new CashbackManagerFactory(module, contextProvider, configProvider);
  }

  public static CashbackManager provideCashbackManager(CashbackDependenciesFactory instance, Context context,
      CashbackPushConfig config) {
    // checkNotNullFromProvides throws NullPointerException if createCashbackView returns null, so
    // no consumer ever receives a null manager.
    return Preconditions.checkNotNullFromProvides(instance.createCashbackView(context, config));
  }

  @Override
  public CashbackManager get() {
    // The Context is fetched before the config, matching the parameter order.
    return provideCashbackManager(module, contextProvider.get(), configProvider.get());
  }
}
