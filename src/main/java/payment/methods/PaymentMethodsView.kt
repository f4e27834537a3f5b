/*
 * Lists the commands the payment presenter sends to the screen. By default, Moxy keeps the latest
 * call of each command and replays it when a view attaches. One-shot SDK launches and Google Pay
 * task resolution are not kept for replay. Errors skip the view state altogether.
 */
package payment.methods

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentMethodsView : BaseMvpView {

    /**
     * Runs once, so recreating the view does not reopen the Google Pay sheet.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resolvePaymentTask(paymentData: Task<PaymentData>, requestCode: Int)
    fun setInsurance(selected: Boolean)
    fun setBankCardVisible(visible: Boolean)
    fun setSberPayVisible(visible: Boolean)
    fun setGooglePayVisible(visible: Boolean)
    fun setSamsungPayVisible(visible: Boolean)
    fun setPaymentButtonsEnabled(enabled: Boolean)

    /**
     * Not stored, so an error raised while no view is attached is never shown.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError(messageResId: Int)

    fun showUpdateSamsungPayDialog()
    fun showActivateSamsungPayDialog()
    fun dismissDialog()
    fun hideInsurance()
    fun setTotalPrice(totalPrice: String)
    fun setupPayment(creatingOrderModel: CreatingOrderModel, insuranceEnabled: Boolean)
    /**
     * Each of these two is stored under its own name and re-added at the end, so on reattach they
     * replay in the order of their last calls, and whichever ran last decides the final state.
     */
    fun enableContent()
    fun disableContent()
    /**
     * These run once, since replaying them would reopen the update page, repeat activation or
     * start a second transaction.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToSamsungPayUpdate()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun activateSamsungPay()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSamsungPayPayment(samsungPayInfo: SamsungPayInfo)
}
