/*
 * Shows a list of passenger rows in a RecyclerView, each inflated from item_add_passenger and
 * filled from one ExpressPassengerItemData. Callers replace the whole list through setItems, which
 * triggers a full rebind. They also register callbacks that the adapter forwards from row taps and
 * from each row's checkbox. Both listener fields are read when the event happens, not when the row
 * is bound, so a listener set after binding still receives later events.
 */
package app.passengers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressPassengerItemData
import extensions.show
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R

class AddPassengerAdapter(
    private val isTransparentBackground: Boolean = true,
    private val hasExtraInfo: Boolean = false,
    private val hasCheckBox: Boolean = false,
    private val checkBoxHasSingleMode: Boolean = false) :
    RecyclerView.Adapter<AddPassengerAdapter.AddPassengerHolder>() {

    companion object

    /**
     * Called with the row's position and item when a row is tapped; while null, taps do nothing.
     */
    private var onItemClickListener: ((Int, ExpressPassengerItemData) -> Unit)? = null
    /**
     * Receives only the new checked state, not which row changed, so this callback alone cannot
     * tell rows apart.
     */
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    private var isSelectable = true
    private var position: Int = 0
    private val items = mutableListOf<ExpressPassengerItemData>()

    fun setOnCheckedChangeListener(onCheckedChangeListener: ((Boolean) -> Unit)?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    @JvmName("setItemClickListener")
    fun setOnItemClickListener(onItemClickListener: ((Int, ExpressPassengerItemData) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show until setItems is called again; an empty list leaves no rows.
     */
    fun setItems(
        items: List<ExpressPassengerItemData>,
        isSelectable: Boolean = true,
        position: Int = 0
    ) {
        this.isSelectable = isSelectable
        this.position = position
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AddPassengerAdapter.AddPassengerHolder, pos: Int) {
        val item = items[pos]
        with(holder.itemView) {
            setOnClickListener {
                // pos and item are captured at bind time, so a tap reports the values from the
                // last bind of this view.
                onItemClickListener?.invoke(pos, item)
            }
            findViewById<TextView>(ViewIds.title).setText(item.title)
            findViewById<TextView>(ViewIds.subtitle).setText(item.subtitle)
            findViewById<TextView>(ViewIds.subtitle).setTextAppearance(
                findViewById<TextView>(ViewIds.subtitle).context,
                if (item.isEmptyMode) R.style.TextSecondary else R.style.TextPrimary_Small)
            findViewById<CheckBox>(ViewIds.has_benefit_helper).show(item.hasNeedHelperCheckbox)
            // Dropping the listener before setting isChecked keeps the restored state of a
            // recycled checkbox from reaching onCheckedChangeListener; the listener is attached
            // again right after.
            findViewById<CheckBox>(ViewIds.has_benefit_helper).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(ViewIds.has_benefit_helper).isChecked = item.isChecked
            findViewById<CheckBox>(ViewIds.has_benefit_helper).setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChangeListener?.invoke(isChecked)
            }
            findViewById<TextView>(ViewIds.benefit_label).show(item.hasBenefitLabel)
            findViewById<TextView>(ViewIds.helper_label).show(item.hasHelperLabel)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddPassengerAdapter.AddPassengerHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_add_passenger, parent, false)
        return AddPassengerHolder(layout)
    }

    inner class AddPassengerHolder(view: View) : RecyclerView.ViewHolder(view)
}
