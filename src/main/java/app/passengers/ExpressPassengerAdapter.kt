/*
 * Binds a list of ExpressPersonalData passengers to rows inflated from item_express_passenger.
 * Constructor flags choose which parts of each row are shown: a white background, a selection
 * checkbox, an extra block with tariff, place, ticket and price details, and booking labels.
 * Callers load rows through setItems and receive row taps and checkbox changes through two
 * callbacks. A checkbox change is written back into the items, and checking one passenger clears
 * isSelected on all the others. The masking toggle, click timestamp and binding guard are
 * adapter-wide fields shared by every row, so a change made from one row rebinds all of them.
 */
package app.passengers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressPersonalData
import app.share.formatWithPattern
import extensions.getString
import extensions.gone
import extensions.setSpannableText
import extensions.show
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.DocumentInfoTextView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import rail.ticket.ExpressClass
import rail.ticket.PassengerType

class ExpressPassengerAdapter
    (
    private val isTransparentBackground: Boolean = true,
    private val hasExtraInfo: Boolean = false,
    private val hasCheckBox: Boolean = false,
    private val checkBoxHasSingleMode: Boolean = false,
    private val isCheckBooking: Boolean = false) :
    RecyclerView.Adapter<ExpressPassengerAdapter.ExpressPassengerHolder>() {

    companion object {}

    private var onItemClickListener: ((ExpressPersonalData) -> Unit)? = null
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    private var isEnabled = true
    // Adapter-wide flag: in the extra-info block, !isDataMasked is passed to setDocumentInfo for
    // the document, SNILS and benefit code, and the eye icon flips it for every row.
    private var isDataMasked = false
    // Time in milliseconds of the last refresh started from a checkbox change; read and written
    // only by the holder's checkbox listener.
    private var lastClickTime: Long = 0
    // True only while onBindViewHolder sets a checkbox's state, so the holder's listener can tell
    // that change apart from a user tap.
    private var isBinding = false


    private val items = mutableListOf<ExpressPersonalData>()
    private var showBenefit = true

    fun getOnCheckedChangeListener(): ((Boolean) -> Unit)? {
        return onCheckedChangeListener
    }

    fun getLastClickTime(): Long {
        return lastClickTime
    }

    // Counts items whose isSelected is true, which the holder's checkbox listener keeps in step
    // with the checkboxes; returns 0 for an empty list.
    fun getSelectedCount(): Int {
        var count = 0
        for (item in items) {
            if (item.isSelected)
                count++
        }
        return count
    }

    // Applies the alpha to every leaf view except the "ticket returned" label
    private fun setAlphaRecursive(viewGroup: ViewGroup, alpha: Float) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                setAlphaRecursive(child, alpha)
            } else {
                if (child.id != R.id.ticket_returned) {
                    child.alpha = alpha
                }
            }
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: ((Boolean) -> Unit)?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setOnItemClickListener(onItemClickListener: ((ExpressPersonalData) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

    // Replaces all rows and the isEnabled and showBenefit flags, then rebinds everything. Note
    // that showBenefit defaults to false here, while the field starts as true.
    fun setItems(
        items: List<ExpressPersonalData>,
        isEnabled: Boolean = true,
        position: Int = 0,
        showBenefit: Boolean = false
    ) {
        this.isEnabled = isEnabled
        this.showBenefit = showBenefit
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ExpressPassengerHolder, pos: Int) {
        val item = items[pos]
        with(holder.itemView) {
            setOnClickListener {
                onItemClickListener?.invoke(item)
            }

            // A non-blank birthday is expected in dd.MM.yyyy form, for example 05.03.1990. It is
            // parsed to a LocalDate at midnight and passed to formatWithPattern with the pattern
            // dd MMMM yyyy. A non-blank value in another form makes LocalDate.parse throw
            // DateTimeParseException.
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            if (!item.birthday.isBlank()) {
                findViewById<TextView>(ViewIds.birth_date).show()
                val date = LocalDate.parse(item.birthday, formatter).atTime(0, 0)
                val yearOfBirth = formatWithPattern(date, "dd MMMM yyyy")
                findViewById<TextView>(ViewIds.birth_date).text =
                    getString(R.string.of_year_birth, yearOfBirth)
            } else {
                // The blank path must hide the view because a recycled row may still show the
                // previous passenger's date.
                findViewById<TextView>(ViewIds.birth_date).gone()
            }
            findViewById<TextView>(ViewIds.full_name).text =
                "${item.lastName} ${item.firstName} ${item.midName}"
            // In extra-info mode this call is repeated below with the masking toggle, and that
            // later call decides what the row shows.
            findViewById<DocumentInfoTextView>(ViewIds.document_info).setDocumentInfo(
                item.docType.titleResId,
                item.docValue,
                isEnabled
            )
            if (!isTransparentBackground) setBackgroundColor(Color.WHITE)
            if (hasCheckBox) {
                findViewById<CheckBox>(ViewIds.checkbox).show()
                // isBinding brackets the assignment so the listener set in the holder's init
                // returns early; otherwise it would clear other selections and fire the callback.
                isBinding = true
                findViewById<CheckBox>(ViewIds.checkbox).isChecked = item.isSelected
                isBinding = false
            }
            // The extra-info and booking blocks below can show or hide this label again, and
            // because they run later they take precedence.
            findViewById<TextView>(ViewIds.benefit_label).show(showBenefit && !item.snils.isBlank())
            if (hasExtraInfo) {
                findViewById<LinearLayout>(ViewIds.extra_info).show()
                findViewById<TextView>(ViewIds.tariff).text =
                    getString(if (item.isChildType) R.string.tariff_child else R.string.tariff_full)
                val place = getString(R.string.place_of, item.place.toString())
                findViewById<TextView>(ViewIds.place_number).setSpannableText(
                    place, 6, place.length, fontRes = R.font.roboto_bold
                )
                val eTicketOf = getString(R.string.e_ticket_of, item.eTicketNumber)
                findViewById<TextView>(ViewIds.e_ticket_number).setSpannableText(
                    eTicketOf, 18, eTicketOf.length, fontRes = R.font.roboto_bold
                )
                findViewById<TextView>(ViewIds.ticket_price).text = getString(R.string.thanks_ticket_price, item.price.toString())
                findViewById<TextView>(ViewIds.insurance_price).text = getString(R.string.thanks_ticket_price, item.priceInsurance.toString())
                findViewById<DocumentInfoTextView>(ViewIds.document_info).setDocumentInfo(
                    item.docType.titleResId,
                    item.docValue,
                    !isDataMasked
                )
                findViewById<TextView>(ViewIds.benefit_label).show(item.passengerType == PassengerType.BENEFICIARY)
                findViewById<TextView>(ViewIds.helper_label).show(item.passengerType == PassengerType.BENEFICIARY_HELPER)
                if (item.passengerType == PassengerType.BENEFICIARY) {
                    holder.itemView.findViewById<DocumentInfoTextView>(ViewIds.snils).show()
                    findViewById<DocumentInfoTextView>(ViewIds.benefit_code).show()
                    holder.itemView.findViewById<DocumentInfoTextView>(ViewIds.snils).setDocumentInfo(
                        R.string.snils,
                        item.snils,
                        !isDataMasked
                    )
                    findViewById<DocumentInfoTextView>(ViewIds.benefit_code).setDocumentInfo(
                        R.string.benefit_code,
                        item.expressCode.toString(),
                        !isDataMasked
                    )
                } else {
                    holder.itemView.findViewById<DocumentInfoTextView>(ViewIds.snils).gone()
                    findViewById<DocumentInfoTextView>(ViewIds.benefit_code).gone()
                }
                findViewById<ImageView>(ViewIds.data_visibility).show()
                findViewById<ImageView>(ViewIds.data_visibility).setImageResource(
                    if (isDataMasked) R.drawable.ic_data_show else R.drawable.ic_data_hide
                )
                findViewById<ImageView>(ViewIds.data_visibility).setOnClickListener {
                    // Flipping the shared flag and rebinding every row masks or unmasks the data
                    // in all rows at once, not only in the tapped one.
                    isDataMasked = !isDataMasked
                    notifyDataSetChanged()
                }
                // Refunded tickets are dimmed to 0.4, and setAlphaRecursive skips the
                // ticket_returned label so that label stays fully opaque. Other tickets are reset
                // to 1 so that a recycled view does not stay dimmed.
                val alpha: Float
                if (item.wasRefund) {
                    findViewById<TextView>(ViewIds.ticket_returned).show()
                    alpha = 0.4F
                } else {
                    findViewById<TextView>(ViewIds.ticket_returned).gone()
                    alpha = 1f
                }
                setAlphaRecursive(findViewById<LinearLayout>(ViewIds.layout), alpha)
            }

            if(isCheckBooking) {
                findViewById<TextView>(ViewIds.benefit_label).show(item.passengerType == PassengerType.BENEFICIARY)
                findViewById<TextView>(ViewIds.helper_label).show(item.passengerType == PassengerType.BENEFICIARY_HELPER)
                // The booking price is hidden only for CLASS_BIZ, but its text is set in every
                // case.
                findViewById<TextView>(ViewIds.booking_price).show(item.classType != ExpressClass.CLASS_BIZ)
                findViewById<TextView>(ViewIds.booking_price).text = getString(R.string.thanks_ticket_price, item.price)
            }

        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ExpressPassengerAdapter.ExpressPassengerHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_express_passenger, parent, false)
        return ExpressPassengerHolder(layout)
    }

    inner class ExpressPassengerHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is registered once per holder, not on each bind. It ignores changes
            // while the holder has no adapter position (-1), and also changes made by
            // onBindViewHolder while isBinding is true.
            view.findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener { _, isChecked ->
                if (adapterPosition == -1 || isBinding) return@setOnCheckedChangeListener
                // Checking one passenger clears the selection of all others
                if (isChecked) {
                    for (i in this@ExpressPassengerAdapter.items) i.isSelected = false
                }
                // Unchecking clears only this item, so every item can end up unselected.
                this@ExpressPassengerAdapter.items[adapterPosition].isSelected = isChecked
                // Refresh at most once per 200 ms
                view.post {
                    // The refresh is posted instead of running inside the callback, and it runs
                    // only if more than 200 ms have passed since the last one. For example, with
                    // lastClickTime 700, changes at 1000 and 1100 refresh at 1000 and store 1000,
                    // then skip the refresh at 1100 because 100 is not above 200.
                    if (System.currentTimeMillis() - this@ExpressPassengerAdapter.getLastClickTime() > 200) {
                        this@ExpressPassengerAdapter.setLastClickTime(System.currentTimeMillis())
                        notifyDataSetChanged()
                    }
                }
                // The outside callback runs synchronously, before the posted refresh, and gets
                // only the new state. The items have already been updated by then, so
                // getSelectedCount already reflects the change.
                this@ExpressPassengerAdapter.getOnCheckedChangeListener()?.invoke(isChecked)
            }
        }
    }
}
