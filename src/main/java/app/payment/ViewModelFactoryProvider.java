/*
 * Dagger factory that fetches the map from ViewModel classes to their providers and wraps it in a
 * new ViewModelFactory on each get call.
 */
package app.payment;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider<T> implements Factory {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public Object get() {
    Map map = viewModelProvidersProvider.get();
    return new ViewModelFactory(map);
  }
}
