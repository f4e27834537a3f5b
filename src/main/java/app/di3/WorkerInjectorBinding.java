/*
 * The nested Builder is an AndroidInjector.Factory creating this injector for a given
 * TutorialHostFragment instance.
 */
package app.di3;

import app.viewstate.TutorialHostFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link TutorialHostFragment}.
 */
public interface WorkerInjectorBinding extends AndroidInjector<TutorialHostFragment> {
    interface Builder extends AndroidInjector.Factory<TutorialHostFragment> {
    }
}
