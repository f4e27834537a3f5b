/*
 * Binds ExpressPlacesFragment to an AndroidInjector, with the nested Builder as its typed injector
 * factory.
 */
package app.di3;

import app.timetable.expressplaces.ExpressPlacesFragment;
import dagger.android.AndroidInjector;

public interface ExpressPlacesInjectorModule extends AndroidInjector<ExpressPlacesFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressPlacesFragment> {}
}
