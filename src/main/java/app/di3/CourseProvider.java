/*
 * Produces a TicketRepository from TicketActivateModule.provideTicketActivateRepository, fed by a
 * TimetableApi provider and a PreferencesStore provider. The static create mirrors the
 * constructor. get resolves the source and then the settings, and delegates to the static
 * provideTicketRepository, which throws if the module returns null.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.TicketRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CourseProvider implements Factory<TicketRepository> {
  private final TicketActivateModule module;

  private final Provider<TimetableApi> sourceProvider;

  private final Provider<PreferencesStore> settingsProvider;

  public CourseProvider(TicketActivateModule module, Provider<TimetableApi> sourceProvider,
      Provider<PreferencesStore> settingsProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CourseProvider create(TicketActivateModule module,
      Provider<TimetableApi> sourceProvider, Provider<PreferencesStore> settingsProvider) {
    return new CourseProvider(module, sourceProvider, settingsProvider);
  }

  /**
   * Usable with values already resolved; the null check makes a null repository fail here rather
   * than later in a consumer.
   */
  public static TicketRepository provideTicketRepository(TicketActivateModule module, TimetableApi source,
      PreferencesStore settings) {
    return Preconditions.checkNotNullFromProvides(module.provideTicketActivateRepository(source, settings));
  }

  @Override
  public TicketRepository get() {
    return provideTicketRepository(module, sourceProvider.get(), settingsProvider.get());
  }
}
