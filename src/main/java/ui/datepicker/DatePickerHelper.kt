/*
 * Wraps one DatePickerDialog built by create, which opens on the given date and passes each pick
 * to the listener. The setters turn threetenbp date-times into epoch milliseconds for the picker's
 * limits, and show and dismiss act on that same dialog.
 */
package ui.datepicker

import android.app.DatePickerDialog
import android.content.Context
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Wraps the platform DatePickerDialog: opens on a LocalDate, takes its limits as threetenbp
 * dates, and reports the pick to a DateSetListener.
 */
class DatePickerHelper private constructor(private val dialog: DatePickerDialog) {

    companion object {
        /**
         * The dialog counts months from zero, so monthValue is lowered by one: March (monthValue
         * 3) opens as month 2.
         */
        fun create(context: Context, date: LocalDate, listener: DateSetListener): DatePickerHelper =
            DatePickerHelper(DatePickerDialog(context, { _, year, month, day ->
                listener.onDateSet(year, month, day)
            }, date.year, date.monthValue - 1, date.dayOfMonth))
    }

    fun setMinDateInZone(dateTime: LocalDateTime, zone: ZoneId) {
        dialog.datePicker.minDate = dateTime.atZone(zone).toInstant().toEpochMilli()
    }

    fun setMaxDateInZone(dateTime: LocalDateTime, zone: ZoneId) {
        dialog.datePicker.maxDate = dateTime.atZone(zone).toInstant().toEpochMilli()
    }

    fun setMinDate(dateTime: LocalDateTime) = setMinDateInZone(dateTime, ZoneId.systemDefault())

    /**
     * The upper limit is midnight at the start of that day in the system zone.
     */
    fun setMaxDate(date: LocalDate) = setMaxDateInZone(date.atStartOfDay(), ZoneId.systemDefault())

    fun setDismissListener(listener: (() -> Unit)?) {
        // A null listener clears any dismiss listener on the dialog.
        dialog.setOnDismissListener(listener?.let { { _ -> it() } })
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
