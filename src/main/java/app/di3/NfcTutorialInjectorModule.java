/*
 * Binds NfcTutorialFragment to an AndroidInjector, with Builder as its typed injector factory.
 */
package app.di3;

import dagger.android.AndroidInjector;
import ui.tutorial.NfcTutorialFragment;

public interface NfcTutorialInjectorModule extends AndroidInjector<NfcTutorialFragment> {
    interface Builder extends AndroidInjector.Factory<NfcTutorialFragment> {}
}
