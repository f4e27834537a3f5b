package app.di3;

import app.checkout.AnnouncementUseCase;
import app.repository.AnnouncementRepository;
import id.d_2;
import id.i_2;
import si.a_2;

public final class ListFactory implements d_2<AnnouncementUseCase> {
  private final AnnouncementModule module;

  private final a_2<AnnouncementRepository> lookupProvider;

  public ListFactory(AnnouncementModule module,
      a_2<AnnouncementRepository> lookupProvider) {
    this.module = module;
    this.lookupProvider = lookupProvider;
  }

  public static ListFactory create(AnnouncementModule module,
      a_2<AnnouncementRepository> lookupProvider) {
    return new ListFactory(module, lookupProvider);
  }

  /**
   * Wraps AnnouncementRepository in AnnouncementUseCase; the repository provider is asked again on
   * every get().
   */
  public static AnnouncementUseCase provideList(AnnouncementModule module,
      AnnouncementRepository lookup) {
    return i_2.f(module.provideAnnouncementUseCase(lookup));
  }

  @Override
  public AnnouncementUseCase get() {
    return provideList(module, lookupProvider.get());
  }
}
