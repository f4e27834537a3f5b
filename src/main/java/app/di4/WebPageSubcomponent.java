/*
 * Dagger subcomponent that injects WebPageFragment members; its nested Factory creates one per
 * fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import webview.WebPageFragment;

@Subcomponent
public interface WebPageSubcomponent extends AndroidInjector<WebPageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebPageFragment> {
    }
}
