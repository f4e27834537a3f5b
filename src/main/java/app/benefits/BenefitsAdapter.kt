/*
 * Renders benefit rows showing a name, a formatted validity period, an escort label and,
 * optionally, a checkbox for picking a single benefit. setItems replaces the backing list and
 * redraws everything, and onBindViewHolder fills each row from its item. The ViewHolder's checkbox
 * listener writes isSelected flags straight onto the shared items, schedules a full refresh and
 * reports the new state through onSelectionChangedListener. selectedItem reads those flags back.
 * isBinding is shared between binding and the listener, so checkbox changes made in code during
 * binding are not treated as user choices.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.share.formatWithPattern
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.presentation.custom.DocumentInfoTextView
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import extensions.getString
import extensions.gone
import extensions.visible

class BenefitsAdapter(
    private val isTransparentBackground: Boolean = true,
    private val hasExtraInfo: Boolean = false,
    private val hasCheckBox: Boolean = false
) : RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {

    companion object {
        const val DATE_FORMAT = "dd.MM.yyyy"
    }

    private val items = ArrayList<BenefitsResponse>()
    private var onItemClickListener: ((BenefitsResponse) -> Unit)? = null
    var onSelectionChangedListener: ((Boolean) -> Unit)? = null

    private var expanded = true

    private var selectedPosition: Int = 0

    private var isBinding = false

    /**
     * Returns the first item whose flag is set, or null. Because checking one box clears all the
     * others, at most one item is flagged.
     */
    fun selectedItem(): BenefitsResponse? {
        return items.find { it.isSelected }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {

            // onItemClickListener is invoked only if it is non-null.
            setOnClickListener { onItemClickListener?.invoke(item) }

            findViewById<TextView>(ViewIds.cancellationFullNameTextViewId).text = item.name.orEmpty()

            val amountTextView = findViewById<TextView>(ViewIds.birth_date)
            // The view with ViewIds.birth_date is hidden on every bind.
            amountTextView.gone()
            val validFromRaw = item.validFromDateUtc
            val validToRaw = item.validToDateUtc

            // parseDate returns null for bad input, so orEmpty turns a missing or unparsable date
            // into an empty string.
            val validFrom = parseDate(validFromRaw)?.formatWithPattern(DATE_FORMAT).orEmpty()
            val validTo = parseDate(validToRaw)?.formatWithPattern(DATE_FORMAT).orEmpty()

            // With a start date the text is the benefit_valid string, a newline and the start
            // date. Without one it is empty.
            val textDate = "${if (validFrom.isNotEmpty()) getString(R.string.benefit_valid) + "\n" else ""}$validFrom"
            // Produces "<label>\n<from> — <to>" when the start date is present, otherwise only the
            // end date. If both dates are missing, the result is an empty string.
            val textDateIntercity = "${if (validFrom.isNotEmpty()) "$textDate \u2014 " else ""}$validTo"

            findViewById<DocumentInfoTextView>(ViewIds.cancellationInformationTextViewId).text = textDateIntercity

            val escortText = findViewById<TextView>(ViewIds.has_ticket_for_helper_label)
            // A null escortAvailable hides the label.
            escortText.visible(item.escortAvailable ?: false)

            if (hasCheckBox) {
                findViewById<CheckBox>(ViewIds.checkbox).visible()
                // Setting isChecked fires the holder's listener, so the flag makes that listener
                // skip a change made while binding a recycled row.
                isBinding = true
                findViewById<CheckBox>(ViewIds.checkbox).isChecked = item.isSelected
                isBinding = false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_express_passenger, parent, false)
        )
    }

    fun setItems(items: List<BenefitsResponse>, expanded: Boolean = true, selectedPosition: Int = 0) {
        this.expanded = expanded
        this.selectedPosition = selectedPosition
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Expects text such as yyyy-MM-ddTHH:mm:ss with no fraction or zone. Null or non-matching
     * input throws, and the catch turns that into null.
     */
    private fun parseDate(date: String?): LocalDateTime? =
        try {
            LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        } catch (e: Exception) {
            null
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is attached once per holder and uses adapterPosition to find whichever
            // item the holder currently shows.
            view.findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener { _, isChecked ->
                if (adapterPosition != RecyclerView.NO_POSITION && !isBinding) {

                    // Clearing every flag before setting the current one keeps the selection to at
                    // most one item.
                    if (isChecked) {
                        // Only one benefit can be selected at a time
                        items.forEach { it.isSelected = false }
                    }

                    items[adapterPosition].isSelected = isChecked

                    // The refresh is posted so it runs after the checkbox callback returns, and it
                    // redraws the rows whose boxes were cleared.
                    view.post { notifyDataSetChanged() }

                    onSelectionChangedListener?.invoke(isChecked)
                }
            }
        }
    }
}
