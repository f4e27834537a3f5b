// Stand-in for the SberPay SDK's app.payment.SdkComponentImpl (not served): the SDK's copied internals need it to compile.
package app.payment

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The SDK component of one payment flow. Every screen's factory looks its view model up by class
 * in the same map, which the SDK's own entry would fill when its flow starts; nothing in the app
 * starts it.
 */
class SdkComponentImpl(
    val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>> = LinkedHashMap()
) : AppComponent {
    /** How many screens were injected so far. */
    var injectedScreens = 0
        private set

    private val factory = Provider { ViewModelFactory(viewModels) }

    override val viewModelFactoryProvider: Provider<ViewModelFactory> = factory
    override val sPayOtpFactoryProvider: Provider<ViewModelFactory> = factory
    override val payWithoutBnplFactoryProvider: Provider<ViewModelFactory> = factory
    override val noCardViewModelFactoryProvider: Provider<ViewModelFactory> = factory
    override val provider: Provider<ViewModelFactory> = factory
    override val injectionListener = object : AppComponent.InjectionListener {
        override fun onInjected() {
            injectedScreens++
        }
    }
    override val injectionCallback: AppComponent.InjectionListener = injectionListener
}
