// Stand-in for the SberPay SDK's app.payment.OrderBinding (not served): the SDK's copied internals need it to compile.
package app.payment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.BnplButtonCompositeView
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.MerchantLogoCompositeView
import spay.sdk.view.SpayUserDataCompositeView

/** The view binding of spay_layout_order (the order screen). */
class OrderBinding(
    private val root: NestedScrollView,
    val cardLogo: CardLogoCompositeView,
    val dCard: ConstraintLayout,
    val dPlain: ConstraintLayout,
    val bnplLayoutOrder: BnplButtonCompositeView,
    val moreCards: AppCompatImageView,
    val cancelButton: CardView,
    val cardSelectionButton: CardView,
    val ivMoreCardsError: AppCompatImageView,
    val merchantLogoCompositeView: MerchantLogoCompositeView,
    val userData: SpayUserDataCompositeView,
    val tvAmount: AppCompatTextView,
    val tvAmountBnplTotal: AppCompatTextView,
    val tvCardName: AppCompatTextView,
    val text: AppCompatTextView,
    val tvClientName: AppCompatTextView,
    val tvPay: AppCompatTextView,
    val title: AppCompatTextView,
    val titleCard: AppCompatTextView,
    val payButton: CardView,
    val walletLogo: CardLogoCompositeView,
) : ViewBinding {
    override fun getRoot(): View = root
}
