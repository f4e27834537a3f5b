/*
 * Gives each error status the message id that Failure.getStatusCode2 returns. Several statuses
 * share an id, so the id alone cannot tell them apart. For example, TIMEOUT_ERROR and
 * CONNECTION_ERROR both map to serverError, while NOT_SPECIFIED and OK both map to 0.
 */
package cashback2

import cashback3.PartnerScreen

enum class ErrorStatus(val messageId: Int) {
    NOT_SPECIFIED(0),
    OK(0),
    NETWORK_ERROR(PartnerScreen.networkError),
    SERVER_ERROR(PartnerScreen.serverError),
    TIMEOUT_ERROR(PartnerScreen.serverError),
    CONNECTION_ERROR(PartnerScreen.serverError),
    SERVER_UNAVAILABLE(PartnerScreen.serverError),
    UNKNOWN_ERROR(PartnerScreen.unknownError),
    CASH_BACK_NOT_AVAILABLE(PartnerScreen.cashBackNotAvailable),
    CASH_BACK_INCORRECT_SMS_CODE(PartnerScreen.incorrectSmsCode),
    CASH_BACK_CARD_NOT_FOUND(PartnerScreen.unknownError),
    ERROR_LOAD_INSURANCE(PartnerScreen.insuranceLoadError),
    NO_TARIFF_AVAILABLE(PartnerScreen.noTariffAvailable),
    FORBIDDEN(PartnerScreen.accessDenied),
    NOT_AUTHORIZED(PartnerScreen.accessDenied)
}
