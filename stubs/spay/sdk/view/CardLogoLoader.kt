// Stand-in for the SberPay SDK's spay.sdk.view.CardLogoLoader (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import android.view.View
import android.widget.ImageView

/** Puts a card's logo into a CardLogoCompositeView: the card's own logo first, the others hidden. */
class CardLogoLoader {
    companion object {
        /** The logo is named by its address; the bank's images can't be fetched here, so it is kept as the description. */
        fun load(view: CardLogoCompositeView, logo: String?, first: ImageView, second: ImageView, third: ImageView) {
            first.contentDescription = logo
            first.visibility = View.VISIBLE
            second.visibility = View.GONE
            third.visibility = View.GONE
            view.contentDescription = logo
        }
    }
}
