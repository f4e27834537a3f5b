package app.di3;

import app.checkout.AnnouncementUseCase;
import app.repository.AnnouncementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnouncementUseCaseFactory implements Factory<AnnouncementUseCase> {
  private final AnnouncementModule module;

  private final Provider<AnnouncementRepository> lookupProvider;

  public AnnouncementUseCaseFactory(AnnouncementModule module,
      Provider<AnnouncementRepository> lookupProvider) {
    this.module = module;
    this.lookupProvider = lookupProvider;
  }

  public static AnnouncementUseCaseFactory create(AnnouncementModule module,
      Provider<AnnouncementRepository> lookupProvider) {
    return new AnnouncementUseCaseFactory(module, lookupProvider);
  }

  /**
   * Wraps AnnouncementRepository in AnnouncementUseCase; the repository provider is asked again on
   * every get().
   */
  public static AnnouncementUseCase provideAnnouncementUseCase(AnnouncementModule module,
      AnnouncementRepository lookup) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementUseCase(lookup));
  }

  @Override
  public AnnouncementUseCase get() {
    return provideAnnouncementUseCase(module, lookupProvider.get());
  }
}
