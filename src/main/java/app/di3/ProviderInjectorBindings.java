/*
 * Member injector for TutorialFragment2; its Builder makes one for each fragment instance.
 */
package app.di3;

import app.nfc.tutorial.TutorialFragment2;
import dagger.android.AndroidInjector;

public interface ProviderInjectorBindings extends AndroidInjector<TutorialFragment2> {

  interface Builder extends AndroidInjector.Factory<TutorialFragment2> {}
}
