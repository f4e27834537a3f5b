/*
 * Maps each error category to the string resource shown for it, and several categories share one
 * message. NOT_SPECIFIED and OK carry 0 instead of a string resource, so code showing messageId
 * must handle them separately.
 */
package app.error

import io.welleria.android.timetable.R

enum class ErrorType(val messageId: Int) {
    NOT_SPECIFIED(0),
    OK(0),
    NETWORK_ERROR(R.string.noInternetError),
    SERVER_ERROR(R.string.serverError),
    TIMEOUT_ERROR(R.string.serverError),
    CONNECTION_ERROR(R.string.serverError),
    SERVER_UNAVAILABLE(R.string.serverError),
    UNKNOWN_ERROR(R.string.commonError),
    CASH_BACK_NOT_AVAILABLE(R.string.cash_back_not_available),
    CASH_BACK_INCORRECT_SMS_CODE(R.string.incorrect_sms_code),
    CASH_BACK_CARD_NOT_FOUND(R.string.commonError),
    ERROR_LOAD_INSURANCE(R.string.error_load_insurance),
    NO_TARIFF_AVAILABLE(R.string.no_tariff_available),
    FORBIDDEN(R.string.commonError),
    NOT_AUTHORIZED(R.string.not_authorised);
}
