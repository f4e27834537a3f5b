/*
 * Shows a beneficiary's order details (name, passport, SNILS, benefit code, validity period, birth
 * date) with a button that switches the document fields between two display modes. bind stores the
 * data and helper flag and fills every field. The button flips dataIsVisible, swaps its icon and
 * calls refresh, which reruns bind with the stored values. Until bind has received non-null data,
 * pressing the button changes only the icon.
 */
package io.welleria.android.timetable.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.share.formatWithPattern
import views.ViewUtils
import io.welleria.android.timetable.R
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse

class BeneficiaryExtraInfoView @JvmOverloads
constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes) {

    // Starts false, so the first bind passes true as the last setDocumentInfo argument; each
    // button press inverts it.
    var dataIsVisible = false
    var data : BenefitOrderInfoResponse? = null
    var helper = false

    init {
        LayoutInflater.from(context).inflate(R.layout.item_benefit_data_extra, this, true)
        findViewById<ImageView>(ViewIds.data_visibility_button).setOnClickListener {

            with(findViewById<ImageView>(ViewIds.data_visibility_button)) {
                // Flipped before refresh so the rebind already uses the new mode.
                dataIsVisible = !dataIsVisible
                setImageResource(if (dataIsVisible) R.drawable.ic_data_show else R.drawable.ic_data_hide)
                refresh()
            }
        }
    }

    private fun refresh() {
         bind(data, helper)
    }

    fun bind(data: BenefitOrderInfoResponse?, helper: Boolean) {
        val context = context

        // A null argument returns at once and leaves the fields, the stored data and the helper
        // flag as they were.
        if (data == null) {
            return
        }

        this.data = data
        this.helper = helper

        findViewById<TextView>(ViewIds.full_name).text = "${data.secondName} ${data.firstName} ${data.patronymic}"

        findViewById<DocumentInfoTextView>(ViewIds.passport)
                .setDocumentInfo(R.string.buyTicketDocumentCategoryPassportRus, data.passport.orEmpty(), !dataIsVisible)

        findViewById<DocumentInfoTextView>(ViewIds.snils)
                .setDocumentInfo(R.string.snils, data.snils.orEmpty(), !dataIsVisible)

        findViewById<DocumentInfoTextView>(ViewIds.benefit_code)
                .setDocumentInfo(R.string.benefit_code, data.benefit?.exemptionPfrId.orEmpty(), !dataIsVisible)

        // Builds the benefit_valid text, a space, the start date, an em dash and the end date,
        // each date as dd.MM.yyyy. A missing date leaves its side empty, so with neither date only
        // the label, a space and the dash remain.
        val string = StringBuilder().append(context.getString(R.string.benefit_valid)).append(" ")


                .append(if (data.benefit?.validDateFrom != null) data.benefit?.validDateFrom!!.formatWithPattern("dd.MM.yyyy") else "").append(" — ")
                .append(if (data.benefit?.validDateTo != null) data.benefit?.validDateTo!!.formatWithPattern("dd.MM.yyyy") else "")


        findViewById<TextView>(ViewIds.benefit_valid_date).text = "${string}"

        // The birth date row is shown only when a birthday exists, formatted as day, full month
        // name and year inside the of_year_birth string.
        if (data.birthday != null) {

            val its = ViewUtils.formatString(this, R.string.of_year_birth, data.birthday!!.formatWithPattern("dd MMMM yyyy"))
            findViewById<TextView>(ViewIds.birth_date).text = its
            ViewUtils.show(findViewById(ViewIds.birth_date))
        } else {
            ViewUtils.hide(findViewById(ViewIds.birth_date))
        }

        // The helper case shows helper_label and hides the SNILS, benefit code and validity rows;
        // otherwise only benefit_label is made visible and the other rows are not touched.
        if (helper) {
            ViewUtils.setVisible(findViewById(ViewIds.helper_label), true)
            ViewUtils.hide(findViewById(ViewIds.snils))
            ViewUtils.hide(findViewById(ViewIds.benefit_code))
            ViewUtils.hide(findViewById(ViewIds.benefit_valid_date))
        } else {
            ViewUtils.setVisible(findViewById(ViewIds.benefit_label), true)
        }
    }

    companion object

}
