package app.payment

import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

/** The BNPL plan request of SPayUseCase: the merchant's authorization and the plan's body. */
class SPayRequest(val authorization: String, val requestBody: PaymentBnplPlanRequestBody)
