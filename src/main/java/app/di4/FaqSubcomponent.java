/*
 * Dagger subcomponent that injects FaqFragment2 members; its nested Factory creates one per
 * fragment instance.
 */
package app.di4;

import cashback.faq.FaqFragment2;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FaqSubcomponent extends AndroidInjector<FaqFragment2> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqFragment2> {
    }
}
