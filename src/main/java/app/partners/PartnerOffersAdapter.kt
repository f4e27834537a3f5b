/*
 * Displays partner offers in a RecyclerView, inflating each row from partner_offer_item and
 * filling it through its offerView. The adapter keeps its own list: setOffers copies the given
 * items into it and redraws every row. One optional listener receives the offer behind a tapped
 * row.
 */
package app.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.partner_offer_item.view.*
import partner.view.OfferViewData
import app.util2.dpToPx

class PartnerOffersAdapter : RecyclerView.Adapter<PartnerOffersAdapter.OfferViewHolder>() {

  private val offers = mutableListOf<OfferViewData>()
  private var offerClickListener: ((OfferViewData) -> Unit)? = null

  fun setOnOfferClickListener(listener: ((OfferViewData) -> Unit)?) {
    offerClickListener = listener
  }

  fun setOffers(offers: List<OfferViewData>) {
    this.offers.clear()
    this.offers.addAll(offers)
    notifyDataSetChanged()
  }

  override fun getItemCount() = offers.size


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
    val itemView = LayoutInflater
        .from(parent.context)
        .inflate(R.layout.partner_offer_item, parent, false)
    return OfferViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
    val offer = offers[position]
    holder.itemView.apply {
      offerView.setOffer(offer)
      setOnClickListener { offerClickListener?.invoke(offer) }
      // Only the first row gets 4dp of top padding. Every other position is set back to zero
      // because a recycled view may still carry the padding from position 0.
      setPadding(0,
                 if (position == 0) dpToPx(4, resources) else 0,
                 0,
                 0)
    }
  }

  class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
