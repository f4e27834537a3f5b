/*
 * Member injector for BenefitsListFragment; its Builder makes one from each fragment instance.
 */
package app.di3;

import benefits.BenefitsListFragment;
import dagger.android.AndroidInjector;

public interface DialogInjectorBindings extends AndroidInjector<BenefitsListFragment> {

  interface Builder extends AndroidInjector.Factory<BenefitsListFragment> {}
}
