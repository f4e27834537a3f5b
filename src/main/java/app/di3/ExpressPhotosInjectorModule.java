/*
 * Binds ExpressPhotosFragment to an AndroidInjector, with Builder as its typed injector factory.
 */
package app.di3;

import dagger.android.AndroidInjector;
import ui.express.ExpressPhotosFragment;

public interface ExpressPhotosInjectorModule extends AndroidInjector<ExpressPhotosFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressPhotosFragment> {}
}
