package app.di3;

import app.zenvivan.ZenviVanView;
import dagger.android.AndroidInjector;

/**
 * Member injector for ZenviVanView; Builder creates one for each view instance.
 */
public interface ViewInjectorBindings extends AndroidInjector<ZenviVanView> {

  interface Builder extends AndroidInjector.Factory<ZenviVanView> {}
}
