package app.di3;

import app.fenberia.TalvoVoSuccessFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for TalvoVoSuccessFragment; Builder only fixes the factory's fragment type.
 */
public interface TalvoVoSuccessInjectorModule extends AndroidInjector<TalvoVoSuccessFragment> {
    interface Builder extends AndroidInjector.Factory<TalvoVoSuccessFragment> {}
}
