package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import history.HistoryFragment;

/**
 * Member injector for HistoryFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface HistorySubcomponent extends AndroidInjector<HistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryFragment> {
    }
}
