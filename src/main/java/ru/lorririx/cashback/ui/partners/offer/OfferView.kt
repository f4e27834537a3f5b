/*
 * Shows one partner offer as a vertical white card: the constructor inflates the offer layout into
 * this view, and setOffer fills the photo, logo, partner name, title and promo-code children from
 * an OfferViewData. Children are found through getCachedView, so repeated binds skip findViewById.
 * Glide loads both images asynchronously. The photo, title and promo-code views are hidden when
 * their source string is empty.
 */
package ru.lorririx.cashback.ui.partners.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.dpToPx
import ui.text.TypefaceSpans
import extensions.setVisible
import com.bumptech.glide.Glide
import partner.view.OfferViewData
import cashback3.LayoutIds
import io.welleria.android.timetable.R.string as StringIds
import cashback3.ViewIds
import util.ResourceHelper

class OfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a view id to the child found for it. Only getCachedView fills it, and nothing clears
     * it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        // Attaching the layout to this view makes the ids used in setOffer resolve as its
        // children.
        LayoutInflater.from(context).inflate(LayoutIds.view_offer, this, true)
        // setPadding takes pixels, so 14 dp is converted before it is used as the bottom padding.
        setPadding(0, 0, 0, 14.dpToPx(resources))
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
    }

    private fun bindPromoCode(promoCodeView: TextView, bonus: String) {
        val context = promoCodeView.context
        promoCodeView.setVisible(bonus.isNotEmpty())
        if (bonus.isNotEmpty()) {
            val resourceHelper = ResourceHelper(context)
            val offerMoneyText = context.getString(StringIds.promo_code)
            promoCodeView.text = TypefaceSpans.buildSpannable(resourceHelper, offerMoneyText, bonus)
        }
    }

    private fun loadPhoto(imageView: ImageView, photoUrl: String) {
        imageView.setVisible(photoUrl.isNotEmpty())
        Glide.with(imageView.context)
            .load(photoUrl)
            .centerCrop()
            .into(imageView)
    }

    // Looks a view up by id once and remembers it for later calls.
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A missing id is not stored, so it is searched for again on every call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun setOffer(offer: OfferViewData) {
        // Each cast throws if the layout lacks the id or holds another view type there, so the
        // layout must keep these ids and types.
        val offerImage = getCachedView(ViewIds.photoView) as ImageView
        loadPhoto(offerImage, offer.imageUrl)

        val partnerLogo = getCachedView(ViewIds.logoView) as ImageView
        Glide.with(context)
            .load(offer.logoUrl)
            .into(partnerLogo)

        (getCachedView(ViewIds.partnerNameLabel) as TextView).text = offer.partnerName

        val offerTitleView = getCachedView(ViewIds.offerTitleLabel) as TextView
        offerTitleView.setVisible(offer.offerTitle.isNotEmpty())
        (getCachedView(ViewIds.offerTitleLabel) as TextView).text = offer.offerTitle

        val promoCodeView = getCachedView(ViewIds.bonusLabel) as TextView
        bindPromoCode(promoCodeView, offer.bonus)
    }
}
