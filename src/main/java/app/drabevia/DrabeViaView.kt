/*
 * Payment screen view contract that adds nothing to BasePaymentView, replaying the last call of
 * each method.
 */
package app.drabevia

import app.payment.base.BasePaymentView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DrabeViaView : BasePaymentView
