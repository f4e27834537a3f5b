/*
 * Dagger factory supplying the Application returned by CashBackModule.getApplication; get()
 * delegates to the static provider method, which component code can also call directly.
 */
package app.di4;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProviderFactory implements Factory<Application> {
  private final CashBackModule module;

  public ApplicationProviderFactory(CashBackModule module) {
    this.module = module;
  }

  public static ApplicationProviderFactory create(CashBackModule module) {
    return new ApplicationProviderFactory(module);
  }

  public static Application provideApplication(CashBackModule module) {
    // Rejects a null Application with NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(module.getApplication());
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
