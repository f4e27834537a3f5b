// Stand-in for the SberPay SDK's app.payment.SPayRequest (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

/** The BNPL plan request of SPayUseCase: the merchant's authorization and the plan's body. */
class SPayRequest(val authorization: String, val requestBody: PaymentBnplPlanRequestBody)
