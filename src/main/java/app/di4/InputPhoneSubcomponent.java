/*
 * Dagger subcomponent that injects InputPhoneFragment members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import inputphone.InputPhoneFragment;

@Subcomponent
public interface InputPhoneSubcomponent extends AndroidInjector<InputPhoneFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputPhoneFragment> {
    }
}
