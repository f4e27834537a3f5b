// Stand-in for the SberPay SDK's app.payment.SdkConfig (not served): the SDK's copied internals need it to compile.
package app.payment

import timber.log.Timber

/**
 * The SDK's metric sender (the code's Navigator): each event goes to the log with the session's
 * merchant name; no analytics service is called.
 */
class SdkConfig(private val sdkStore: SdkStore) : Navigator {
    override fun navigate(
        labeled: Labeled,
        screen: Screen,
        metricChannel: MetricChannel,
        map: Map<String, String>?,
        num: Int?,
        firstText: String?,
        secondText: String?,
    ) {
        Timber.d("metric %s %s %s merchant=%s code=%s error=%s", metricChannel.eventName, screen.displayName,
            labeled.eventName, sdkStore.merchantName, num, firstText)
    }
}
