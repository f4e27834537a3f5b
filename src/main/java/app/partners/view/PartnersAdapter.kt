/*
 * Binds partner rows for a RecyclerView from a private list: each row shows a logo, title, bonus
 * and an address that appears only when present. setPartners replaces the whole list and rebinds
 * every row, and taps on a row are passed to the listener from setOnPartnerClickListener. Child
 * views are looked up by id on every bind, because the holder keeps no references to them.
 */
package app.partners.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cashback3.LayoutIds
import cashback3.ViewIds

import com.bumptech.glide.Glide

import partner.view.PartnerViewData

import extensions.setVisible

import app.util2.dpToPx

class PartnersAdapter : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {
    /**
     * Filled by setPartners through clear plus addAll, so later changes to the caller's list do
     * not reach the rows until setPartners is called again.
     */
    private val partners = mutableListOf<PartnerViewData>()
    private var onPartnerClick: ((PartnerViewData) -> Unit)? = null

    /**
     * Passes only the partner on; if no listener is set, the tap does nothing.
     */
    private fun handleItemClick(partner: PartnerViewData, view: View) {
        onPartnerClick?.invoke(partner)
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val partner = partners[position]
        holder.itemView.run {
            Glide.with(context)
                .load(partner.logoUrl)
                .into(findViewById<ImageView>(ViewIds.logoImage))
            findViewById<TextView>(ViewIds.titleLabel).text = partner.title
            findViewById<TextView>(ViewIds.bonusLabel).text = partner.bonus
            val addressTextView = findViewById<TextView>(ViewIds.addressLabel)
            // Visibility is set on every bind because a recycled row may still carry the previous
            // item's state; an empty address hides the label.
            addressTextView.setVisible(partner.address.isNotEmpty())
            findViewById<TextView>(ViewIds.addressLabel).text = partner.address

            // The listener is replaced on each bind so a recycled row reports its current partner.
            // The padding below gives position 0 a 4dp top padding, and every other position is
            // set back to 0, so a recycled former first row does not keep it.
            setOnClickListener {
                handleItemClick(partner, it)
            }
            // Only the first item gets top padding
            setPadding(0, if (position == 0) 4.dpToPx(resources) else 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.partnerItem, parent, false)
        return PartnerViewHolder(
            view
        )
    }

    fun setOnPartnerClickListener(listener: ((PartnerViewData) -> Unit)?) {
        this.onPartnerClick = listener
    }

    /**
     * An empty list clears all rows; notifyDataSetChanged rebinds everything without item
     * animations.
     */
    fun setPartners(partners: List<PartnerViewData>) {
        this.partners.clear()
        this.partners.addAll(partners)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return partners.size
    }

    class PartnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
