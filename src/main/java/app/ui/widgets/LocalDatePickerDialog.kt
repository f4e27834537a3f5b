/*
 * Opens the platform date picker from a LocalDate and adds a LocalDate maximum. The callback
 * forwards the platform's ints unchanged, so the listener gets a zero-based month (0 to 11),
 * unlike the one-based month it was given.
 */
package app.ui.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Wraps the platform DatePickerDialog so callers pass an LocalDate instead of three separate ints.
 */
class LocalDatePickerDialog(
    context: Context,
    onDateSetListener: OnDateSetListener,
    localDate: LocalDate,
    themeResId: Int?
) {
    /**
     * A null theme becomes 0, which the platform dialog takes to mean its default date picker
     * theme.
     */
    private val dialog: DatePickerDialog = DatePickerDialog(
        context,
        themeResId ?: 0, { _, year, month, dayOfMonth ->
            onDateSetListener.onDateSet(year, month, dayOfMonth)
        },
        localDate.year,
        // DatePickerDialog counts months from zero
        localDate.monthValue - 1,
        localDate.dayOfMonth
    )

    fun dismiss() {
        dialog.dismiss()
    }

    fun setBackgroundColor(color: Int) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Converts the date to local midnight in the device zone, then to epoch milliseconds, so the
     * limit falls at the start of that day in the current time zone.
     */
    fun setMaxDate(localDate: LocalDate) {
        dialog.datePicker.maxDate = localDate
            .atStartOfDay()
            .atZone(ZoneId.systemDefault()).toInstant()
            .toEpochMilli()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog.setOnDismissListener(listener)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        /**
         * Unlike the constructor, this takes a non-null theme id, so callers going through create
         * always pass an explicit theme.
         */
        fun create(
            context: Context,
            localDate: LocalDate,
            onDateSetListener: OnDateSetListener,
            themeResId: Int
        ): LocalDatePickerDialog {
            return LocalDatePickerDialog(context, onDateSetListener, localDate, themeResId)
        }
    }
}
