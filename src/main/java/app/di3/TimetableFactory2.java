package app.di3;

import app.storage.ProtectedRepository;
import app.storage.StringStore;
import id.d_2;
import id.i_2;
import si.a_2;

public final class TimetableFactory2 implements d_2<StringStore> {
  private final SecurityModule module;

  private final a_2<ProtectedRepository> settingsProvider;

  public TimetableFactory2(SecurityModule module,
      a_2<ProtectedRepository> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static TimetableFactory2 create(SecurityModule module,
      a_2<ProtectedRepository> settingsProvider) {
    return new TimetableFactory2(module, settingsProvider);
  }

  /**
   * StringStore is built by provideAppPrefs over the protected repository, so that repository must
   * resolve before the prefs exist.
   */
  public static StringStore provideTimetable(SecurityModule module,
      ProtectedRepository protectedRepository) {
    return i_2.f(module.provideAppPrefs(protectedRepository));
  }

  @Override
  public StringStore get() {
    return provideTimetable(module, settingsProvider.get());
  }
}
