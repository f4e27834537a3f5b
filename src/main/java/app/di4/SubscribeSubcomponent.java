/*
 * Dagger subcomponent that injects SubscribeFragment members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ui.subscribe.SubscribeFragment;

@Subcomponent
public interface SubscribeSubcomponent extends AndroidInjector<SubscribeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscribeFragment> {
    }
}
