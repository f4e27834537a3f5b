/*
 * Binds BenefitsListFragment to an AndroidInjector, with Builder as its typed injector factory.
 */
package app.di3;

import app.benefits.BenefitsListFragment;
import dagger.android.AndroidInjector;

public interface BenefitsListInjectorModule extends AndroidInjector<BenefitsListFragment> {
    interface Builder extends AndroidInjector.Factory<BenefitsListFragment> {}
}
