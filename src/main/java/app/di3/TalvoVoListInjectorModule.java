package app.di3;

import app.cylario.TalvoVoListFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for TalvoVoListFragment; Builder only fixes the factory's fragment type.
 */
public interface TalvoVoListInjectorModule extends AndroidInjector<TalvoVoListFragment> {
    interface Builder extends AndroidInjector.Factory<TalvoVoListFragment> {}
}
