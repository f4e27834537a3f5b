/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * PaymentMethodsFragment instance.
 */
package app.di3;

import app.payments.PaymentMethodsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link PaymentMethodsFragment}.
 */
public interface FragmentInjectorBinding extends AndroidInjector<PaymentMethodsFragment> {
    interface Builder extends AndroidInjector.Factory<PaymentMethodsFragment> {
    }
}
