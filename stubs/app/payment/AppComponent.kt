// Stand-in for the SberPay SDK's app.payment.AppComponent (not served): the SDK's copied internals need it to compile.
package app.payment

import javax.inject.Provider

/**
 * The SberPay SDK's own component (not the app's): each flow screen takes its view model factory
 * from one of these providers, then tells the component it was injected.
 */
interface AppComponent {
    val viewModelFactoryProvider: Provider<ViewModelFactory>
    val sPayOtpFactoryProvider: Provider<ViewModelFactory>
    val payWithoutBnplFactoryProvider: Provider<ViewModelFactory>
    val noCardViewModelFactoryProvider: Provider<ViewModelFactory>
    val provider: Provider<ViewModelFactory>
    val injectionListener: InjectionListener
    val injectionCallback: InjectionListener

    /** Told by a screen once its view model factory is set. */
    interface InjectionListener {
        fun onInjected()
        fun notifyInjected() = onInjected()
    }
}
