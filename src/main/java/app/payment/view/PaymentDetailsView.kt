/*
 * Payment details view contract: BasePaymentView with Moxy's AddToEndSingleStrategy, adding no
 * commands.
 */
package app.payment.view

import app.payment.base.BasePaymentView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentDetailsView : BasePaymentView
