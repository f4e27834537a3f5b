package app.di3;

import app.talvovo.TalvoVoConfirmFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for TalvoVoConfirmFragment; Builder only fixes the factory's fragment type.
 */
public interface TalvoVoConfirmInjectorModule extends AndroidInjector<TalvoVoConfirmFragment> {
    interface Builder extends AndroidInjector.Factory<TalvoVoConfirmFragment> {}
}
