/*
 * Supplies PushManager by passing a PreferencesStore and a PushRepository to
 * PushModule.providePushUseCase. Both inputs are providers resolved at get() time.
 * PushRepositoryFactory builds the PushRepository type from the same module class.
 */
package app.di3;

import app.checkout.PushManager;
import app.storage.PreferencesStore;
import io.welleria.android.timetable.data.repository.PushRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryBindingFactory implements Factory<PushManager> {
  private final PushModule module;

  private final Provider<PreferencesStore> preferencesStore;

  private final Provider<PushRepository> pushRepository;

  public RepositoryBindingFactory(
      PushModule module,
      Provider<PreferencesStore> preferencesStore,
      Provider<PushRepository> pushRepository) {
    this.module = module;
    this.preferencesStore = preferencesStore;
    this.pushRepository = pushRepository;
  }

  public static RepositoryBindingFactory create(
      PushModule module,
      Provider<PreferencesStore> preferencesStore,
      Provider<PushRepository> pushRepository) {
    return new RepositoryBindingFactory(module, preferencesStore, pushRepository);
  }

  public static PushManager providePushManager(
      PushModule instance, PreferencesStore preferencesStore, PushRepository pushRepository) {
    // Throws NullPointerException if providePushUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushUseCase(preferencesStore, pushRepository));
  }

  @Override
  public PushManager get() {
    // Each call resolves the preferences store first, then the push repository, and makes a fresh
    // module call.
    return providePushManager(module, preferencesStore.get(), pushRepository.get());
  }
}
