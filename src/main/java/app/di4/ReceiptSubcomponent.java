package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import checksms.CheckSmsCodeFragment;

/**
 * Member injector for CheckSmsCodeFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface ReceiptSubcomponent extends AndroidInjector<CheckSmsCodeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckSmsCodeFragment> {
    }
}
