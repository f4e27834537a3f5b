/*
 * Builds AnnouncementUseCase by giving an AnnouncementRepository to
 * AnnouncementModule.provideAnnouncementUseCase. LookupFactory produces that repository type from
 * the same module using TimetableApi and DatabaseRepository, so requesting the use case pulls that
 * chain through the providers.
 */
package app.di3;

import app.checkout.AnnouncementUseCase;
import app.repository.AnnouncementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFactory implements Factory<AnnouncementUseCase> {
  private final AnnouncementModule module;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public ListFactory(AnnouncementModule module,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.module = module;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  public static ListFactory create(AnnouncementModule module,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new ListFactory(module, announcementRepositoryProvider);
  }

  public static AnnouncementUseCase provideAnnouncementUseCase(AnnouncementModule module,
      AnnouncementRepository announcementRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementUseCase(announcementRepository));
  }

  @Override
  public AnnouncementUseCase get() {
    // The repository is resolved on each get(); the factory keeps only the module and the
    // provider.
    return provideAnnouncementUseCase(module, announcementRepositoryProvider.get());
  }
}
