// Stand-in for the SberPay SDK's app.payment.CardSelectionBinding (not served): the SDK's copied internals need it to compile.
package app.payment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SpayUserDataCompositeView

/** The view binding of spay_layout_card_selection (the client's cards to choose from). */
class CardSelectionBinding(
    private val root: ConstraintLayout,
    val cardsList: RecyclerView,
    val userDataView: SpayUserDataCompositeView,
) : ViewBinding {
    override fun getRoot(): View = root
}
