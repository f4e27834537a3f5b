// Stand-in for the SberPay SDK's app.payment.ServiceBundle (not served): the SDK's copied internals need it to compile.
package app.payment

import tracking.AnalyticsTracker

/**
 * The services a flow's screens share, as ServiceBundleFactory puts them together: metrics
 * (config), store, state, reducer, the SDK's features and the analytics tracker.
 */
class ServiceBundle(
    val dynatraceUtil: SdkConfig,
    val sPayDataContract: SdkStore,
    val sPayStorage: ScreenContract,
    val sPaySdkReducer: ActionDispatcher,
    val featureHandlers: FeatureHandlers,
    val analyticsTracker: AnalyticsTracker?,
)
