/*
 * Expandable panel showing a title and, while expanded, a list of address lines. Its content is
 * inflated into the ExpandableView row, which owns clicks and the arrow; this class only reacts
 * through onExpandedChanged by showing or hiding the address list. Child views are found by id
 * once and kept in a map.
 */
package ru.lorririx.cashback.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import extensions.setVisible
import partner.view.PartnerInfoViewData
import io.welleria.android.timetable.R

open class ExpandableAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    private val adapter = AddressAdapter()

    /**
     * Declared above the init block so the map already exists when init calls findCachedView.
     */
    private val views2 = mutableMapOf<Int, View?>()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.expandable_addresses, this, false))
        // The layout transition animates the address list appearing and disappearing; below
        // Android M the change happens without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            findCachedView<LinearLayout>(R.id.expandableAddressLayout).layoutTransition =
                LayoutTransition()

    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        val addressLayout = findCachedView<LinearLayout>(R.id.addressesLayout)
        addressLayout.setVisible(isExpanded)
    }

    private fun <T : View?> findCachedView(id: Int): T {
        // getOrPut stores only non-null results here, so an id that findViewById cannot resolve is
        // searched again on the next call.
        return (views2.getOrPut(id) { findViewById(id) } as T)
    }

    fun setAddress(address: PartnerInfoViewData.TitledList) {
        findCachedView<TextView>(R.id.expandableTitledTextTitle).text =
                address.title.trim().toString()
        with(findCachedView<LinearLayout>(R.id.addressesLayout)) {
            // Clearing first makes repeated calls replace the rows instead of appending; an empty
            // list leaves the section with no rows.
            removeAllViews()
            val inflater = LayoutInflater.from(this@ExpandableAddressView.context)
            for (addressLine in address.list) {
                // Inflated with the address layout as parent so layout params are built for it,
                // but not attached until addView below.
                val item =
                        inflater.inflate(R.layout.address_text_item, findCachedView(R.id.addressesLayout), false)
                (item as TextView).text = addressLine
                findCachedView<LinearLayout>(R.id.addressesLayout).addView(item)
            }
        }
    }

    /**
     * Holds address strings and binds each position to an address_text_item row; a row whose root
     * is not a TextView is left unbound.
     */
    private class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

        var addresses: List<String> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            return AddressViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.address_text_item, parent, false))
        }

        override fun getItemCount(): Int {
            return addresses.size
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            (holder.itemView as? TextView)?.text = addresses[position]
        }

        class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    }


}
