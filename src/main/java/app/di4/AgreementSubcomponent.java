/*
 * Dagger subcomponent that injects AgreementFragment2 members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import agreement.AgreementFragment2;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AgreementSubcomponent extends AndroidInjector<AgreementFragment2> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgreementFragment2> {
    }
}
