package app.di3;

import dagger.android.AndroidInjector;
import express.returnfailed.TalvoVoFailedFragment;

/**
 * Injector for TalvoVoFailedFragment; Builder only fixes the factory's fragment type.
 */
public interface TalvoVoFailedInjectorModule extends AndroidInjector<TalvoVoFailedFragment> {
    interface Builder extends AndroidInjector.Factory<TalvoVoFailedFragment> {}
}
