package app.di3;

import brivelia.BriveLiaFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for BriveLiaFragment; its Builder creates one per fragment
 * instance.
 */
public interface FeSubcomponent extends AndroidInjector<BriveLiaFragment> {

    interface Builder extends AndroidInjector.Factory<BriveLiaFragment> {}

}
