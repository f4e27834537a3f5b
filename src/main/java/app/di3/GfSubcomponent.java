package app.di3;

import app.drabevia.DrabeViaFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DrabeViaFragment; its Builder creates one per fragment
 * instance.
 */
public interface GfSubcomponent extends AndroidInjector<DrabeViaFragment> {

    interface Builder extends AndroidInjector.Factory<DrabeViaFragment> {}

}
