package app.di3;

import dagger.android.AndroidInjector;
import ui.express2.TalvoVoTotalFragment;

/**
 * Member injector for TalvoVoTotalFragment; Builder creates one per fragment instance.
 */
public interface ScreenInjectorBindings extends AndroidInjector<TalvoVoTotalFragment> {

  interface Builder extends AndroidInjector.Factory<TalvoVoTotalFragment> {}
}
