/*
 * Dagger subcomponent that injects LegalDocumentsFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import legal.LegalDocumentsFragment;

@Subcomponent
public interface LegalDocumentsSubcomponent extends AndroidInjector<LegalDocumentsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegalDocumentsFragment> {
    }
}
