/*
 * Shows subscription items as rows with a title and a switch. setSubscriptions replaces the whole
 * list and redraws it. Tapping anywhere on a row flips its switch and reports the row position and
 * new state to the listener from setCheckedListener.
 */
package ui.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cashback3.LayoutIds
import cashback3.ViewIds
import subscription.SubscriptionItem

internal class SubscriptionsAdapter : RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder>() {
    private var subscriptions: List<SubscriptionItem> = emptyList()
    private var checkedListener: ((Int, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = subscriptions[position]
        holder.itemView.findViewById<TextView>(ViewIds.itemTitle).text = item.title
        val switchCompat = holder.itemView.findViewById<SwitchCompat>(ViewIds.itemSwitch)
        // The switch shows item.checked on each bind; a tap does not update the item, so rebinding
        // restores the item's value.
        switchCompat.isChecked = item.checked
        holder.itemView.setOnClickListener { view ->
            val compat = holder.itemView.findViewById<SwitchCompat>(ViewIds.itemSwitch)
            compat.toggle()
            // position is the value captured at bind time; with no listener the switch still flips
            // but nothing is reported.
            checkedListener?.invoke(position, compat.isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder =
            SubscriptionViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.subscriptionItem, parent, false))

    override fun getItemCount(): Int = subscriptions.size

    fun setSubscriptions(value: List<SubscriptionItem>) {
        subscriptions = value
        notifyDataSetChanged()
    }

    fun setCheckedListener(listener: ((Int, Boolean) -> Unit)?) {
        this.checkedListener = listener
    }

    internal class SubscriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
