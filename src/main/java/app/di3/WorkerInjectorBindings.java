/*
 * Member injector for PassengersFragment; its Builder creates one from each fragment instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import timetable.passengers.PassengersFragment;

public interface WorkerInjectorBindings extends AndroidInjector<PassengersFragment> {

  interface Builder extends AndroidInjector.Factory<PassengersFragment> {}
}
