// Stand-in for the SberPay SDK's app.payment.SpayLayoutOrderBnplBinding (not served): the SDK's copied internals need it to compile.
package app.payment

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The view binding of spay_layout_order_bnpl (the instalment plan screen). */
class SpayLayoutOrderBnplBinding(
    private val root: NestedScrollView,
    val agreementConditions: AppCompatTextView,
    val applyPaymentInInstallments: AppCompatTextView,
    val header: AppCompatTextView,
    val paymentCount: AppCompatTextView,
    val total: AppCompatTextView,
    val agreementConditionsCheckBox: AppCompatCheckBox,
    val confirmForPayInInstallmentsCard: CardView,
    val cancelForPayInInstallmentsCard: CardView,
    val paymentCountList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root
}
