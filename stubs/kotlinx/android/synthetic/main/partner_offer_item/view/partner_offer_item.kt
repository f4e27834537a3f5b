// Stands in for the kotlinx.android.synthetic accessors of layout partner_offer_item.
package kotlinx.android.synthetic.main.partner_offer_item.view

import android.view.View
import io.welleria.android.timetable.R
import ru.lorririx.cashback.ui.partners.offer.OfferView

val View.offerView: OfferView
    get() = findViewById(R.id.offerView)
