/*
 * Dagger subcomponent that injects the members of a CardRegistrationFragment; its nested Factory
 * builds one from each fragment instance.
 */
package app.di4;

import app.cardregistration.CardRegistrationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardRegistrationSubcomponent extends AndroidInjector<CardRegistrationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardRegistrationFragment> {
    }
}
