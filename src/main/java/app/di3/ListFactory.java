package app.di3;

import app.checkout.AnnouncementUseCase;
import app.repository.AnnouncementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFactory implements Factory<AnnouncementUseCase> {
  private final AnnouncementModule module;

  private final Provider<AnnouncementRepository> lookupProvider;

  public ListFactory(AnnouncementModule module,
      Provider<AnnouncementRepository> lookupProvider) {
    this.module = module;
    this.lookupProvider = lookupProvider;
  }

  public static ListFactory create(AnnouncementModule module,
      Provider<AnnouncementRepository> lookupProvider) {
    return new ListFactory(module, lookupProvider);
  }

  /**
   * Wraps AnnouncementRepository in AnnouncementUseCase; the repository provider is asked again on
   * every get().
   */
  public static AnnouncementUseCase provideList(AnnouncementModule module,
      AnnouncementRepository lookup) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementUseCase(lookup));
  }

  @Override
  public AnnouncementUseCase get() {
    return provideList(module, lookupProvider.get());
  }
}
