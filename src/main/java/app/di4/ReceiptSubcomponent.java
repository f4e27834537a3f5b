package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import receipt.ReceiptFragment;

/**
 * Member injector for ReceiptFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface ReceiptSubcomponent extends AndroidInjector<ReceiptFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptFragment> {
    }
}
