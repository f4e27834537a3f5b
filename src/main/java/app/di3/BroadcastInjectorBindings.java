/*
 * Member injector for Receiver; its Builder creates one from each Receiver instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import sg.Receiver;

public interface BroadcastInjectorBindings extends AndroidInjector<Receiver> {

  interface Builder extends AndroidInjector.Factory<Receiver> {}
}
