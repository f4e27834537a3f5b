package app.di3;

import app.error.TimetableApi;
import app.repository.AnnouncementRepository;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import si.a_2;

/**
 * AnnouncementRepository joins the remote TimetableApi with the local DatabaseRepository;
 * ListFactory builds AnnouncementUseCase on top.
 */
public final class LookupFactory implements d_2<AnnouncementRepository> {
  private final AnnouncementModule module;

  private final a_2<TimetableApi> routeProvider;

  private final a_2<DatabaseRepository> repositoryProvider;

  public LookupFactory(AnnouncementModule module, a_2<TimetableApi> routeProvider,
      a_2<DatabaseRepository> repositoryProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static LookupFactory create(AnnouncementModule module,
      a_2<TimetableApi> routeProvider, a_2<DatabaseRepository> repositoryProvider) {
    return new LookupFactory(module, routeProvider, repositoryProvider);
  }

  public static AnnouncementRepository provideLookup(AnnouncementModule module,
      TimetableApi api, DatabaseRepository repository) {
    return i_2.f(module.provideAnnouncementRepository(api, repository));
  }

  @Override
  public AnnouncementRepository get() {
    return provideLookup(module, routeProvider.get(), repositoryProvider.get());
  }
}
