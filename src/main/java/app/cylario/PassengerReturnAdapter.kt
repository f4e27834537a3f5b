/*
 * Lists passengers in a RecyclerView, one row per ExpressTicketViewData. Each row shows the name,
 * train, car and place, the price and the document, plus a select checkbox whose state is written
 * back into the item itself. A checkbox change applies a pairing rule between accompanying and
 * non-accompanying passengers (by pfrExemption.isAccompanying) and then redraws the whole list.
 * The isBinding flag lets onBindViewHolder set the checkbox without the listener treating it as a
 * user change.
 */
package app.cylario

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressTicketViewData
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.DocumentInfoTextView
import io.welleria.android.timetable.presentation.custom.PlacesInfoTextView
import io.welleria.android.timetable.R.id as ViewIds
import views.ViewUtils

class PassengerReturnAdapter(
    private val isTransparentBackground: Boolean = true,
    private val onCompanionAutoChecked: () -> Unit
) : RecyclerView.Adapter<PassengerReturnAdapter.PassengerViewHolder>() {
    private val passengers = mutableListOf<ExpressTicketViewData>()
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Passed to every row's document info on bind and replaced on each setPassengers call.
     */
    private var showAll = true
    /**
     * True only while onBindViewHolder assigns the checkbox state, so the holder's shared listener
     * can tell that assignment apart from a tap.
     */
    private var isBinding = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_express_passenger_return, parent, false)
        return PassengerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        val viewData = passengers[position]
        with(holder.itemView) {
            setOnClickListener {
                onItemClicked(position, it)
            }

            findViewById<TextView>(ViewIds.fullName).text =
                "${viewData.lastName} ${viewData.firstName} ${viewData.midName}"
            findViewById<PlacesInfoTextView>(ViewIds.placesInfo).setPlacesInfo(
                trainNumber = viewData.trainNumber,
                carNumber = viewData.carNumber,
                places = viewData.place.toString()
            )
            val priceString = ViewUtils
                .formatString(
                    this,
                    R.string.ticket_price_with_amount,
                    viewData.price
                )
            findViewById<TextView>(ViewIds.cost).run {
                // Applies the bold font from character 10 to the end of the formatted price
                // string, so the first ten characters keep the view's normal style.
                ViewUtils.setTextStyle(
                    this,
                    priceString,
                    10,
                    priceString.length,
                    fontRes = R.font.roboto_bold
                )
            }

            findViewById<DocumentInfoTextView>(ViewIds.documentInfo).setDocumentInfo(
                viewData.docType.titleResId,
                viewData.docValue,
                showAll
            )
            // Without this guard, setting isChecked here would fire the holder's listener, which
            // would mutate items and post another full redraw from inside the bind.
            isBinding = true
            findViewById<CheckBox>(ViewIds.selectCheckbox).isChecked = viewData.isSelected
            isBinding = false

            if (!isTransparentBackground) {
                setBackgroundColor(Color.WHITE)
            }

            // Label choice by the accompanying flag. With no exemption both labels show. An
            // accompanying passenger shows only the benefit label, and a non-accompanying one
            // shows only the helper label.
            when (viewData.pfrExemption?.isAccompanying) {
                null -> {
                    ViewUtils.show(findViewById<TextView>(ViewIds.benefit_label))
                    ViewUtils.show(findViewById<TextView>(ViewIds.helper_label))
                }
                true -> {
                    ViewUtils.show(findViewById<TextView>(ViewIds.benefit_label))
                    ViewUtils.hide(findViewById<TextView>(ViewIds.helper_label))
                }
                false -> {
                    ViewUtils.hide(findViewById<TextView>(ViewIds.benefit_label))
                    ViewUtils.show(findViewById<TextView>(ViewIds.helper_label))
                }
            }

        }
    }

    private fun onItemClicked(position: Int, view: View) {
        onItemClickListener?.invoke(position)
    }

    override fun getItemCount(): Int = passengers.size

    /**
     * Copies the list but not the items, so later checkbox changes mutate the caller's objects.
     * Every row is then rebound.
     */
    fun setPassengers(items: List<ExpressTicketViewData>, showAll: Boolean) {
        this.showAll = showAll
        passengers.clear()
        passengers.addAll(items)

        notifyDataSetChanged()
    }

    inner class PassengerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is registered once per holder and reads adapterPosition when it fires,
            // so it acts on whichever item the recycled row currently shows.
            view.findViewById<CheckBox>(ViewIds.selectCheckbox).setOnCheckedChangeListener { _, isChecked ->
                if (isBinding) {
                    return@setOnCheckedChangeListener
                }
                val checkedPosition = adapterPosition

                // A holder that has been removed or not yet laid out reports NO_POSITION, and the
                // change is then dropped.
                if (checkedPosition == RecyclerView.NO_POSITION) {
                    return@setOnCheckedChangeListener
                }
                val checkedItem = passengers[checkedPosition]
                checkedItem.isSelected = isChecked

                // Checking a non-accompanying passenger also checks an accompanying one
                if (checkedItem.pfrExemption?.isAccompanying == false && isChecked) {
                    // Only the first accompanying passenger whose selection differs is selected,
                    // and the callback fires only when one is found. For example, with unchecked
                    // companions A and B, checking a non-accompanying row selects A alone and
                    // shows the dialog once.
                    val missedCompanion = passengers.firstOrNull {
                        it.pfrExemption?.isAccompanying == true && it.isSelected != isChecked
                    }
                    if (missedCompanion != null) {
                        missedCompanion.isSelected = isChecked
                        onCompanionAutoChecked()
                    }
                }

                // Unchecking an accompanying passenger also unchecks a checked non-accompanying one
                if (checkedItem.pfrExemption?.isAccompanying == true && !isChecked) {
                    // Only the first selected non-accompanying passenger is cleared, and no
                    // callback is raised in this direction.
                    val missedInfant = passengers.firstOrNull {
                        it.pfrExemption?.isAccompanying == false && it.isSelected
                    }
                    missedInfant?.isSelected = isChecked
                }

                // The full rebind, which sets every checkbox again under isBinding, is posted to
                // run after this listener returns rather than from inside it.
                view.post {
                    notifyDataSetChanged()
                }
            }
        }
    }
}
