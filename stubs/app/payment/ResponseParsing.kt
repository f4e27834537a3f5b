// Stand-in for the SberPay SDK's app.payment.ResponseParsing (not served): the SDK's copied internals need it to compile.
package app.payment

import retrofit2.Response
import spay.sdk.data.dto.response.DataDtoInterface

/**
 * Navigator.navigate with the defaults that its Java declaration cannot carry (see
 * Navigator.NavigateDefaults): screen NONE, and no params, HTTP code, error code or description.
 */
fun Navigator.navigate(
    labeled: Labeled,
    screen: Screen = Screen.NONE,
    metricChannel: MetricChannel,
    params: Map<String, String>? = null,
    httpCode: Int? = null,
    errorCode: String? = null,
    description: String? = null,
) = navigate(labeled, screen, metricChannel, params, httpCode, errorCode, description)

/**
 * BaseViewModel's metric call with its default screen (see BaseViewModel.sendAction$default).
 */
fun BaseViewModel.sendAction(labeled: Labeled, screen: Screen = Screen.NONE, metricChannel: MetricChannel) =
    metrics.navigate(labeled, screen, metricChannel)

/**
 * The body of a valid answer as its model. The RS metric reports successAction when the body could
 * be read, failAction (then an exception) when it is missing.
 */
fun <T : DataDtoInterface<V>, V> parseResponseBody(
    response: Response<T>,
    metricUtil: Navigator,
    successAction: Labeled,
    failAction: Labeled,
    view: Screen,
): V {
    val body = response.body()
    if (body == null) {
        metricUtil.navigate(failAction, view, MetricChannel.RS_FAIL, httpCode = response.code())
        throw IllegalStateException("empty body: ${failAction.eventName}")
    }
    metricUtil.navigate(successAction, view, MetricChannel.RS_GOOD, httpCode = response.code())
    return body.toModel()
}
