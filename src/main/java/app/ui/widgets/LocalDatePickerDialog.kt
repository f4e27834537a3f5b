package app.ui.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import kn.e_2
import kn.p_2

/**
 * Wraps the platform DatePickerDialog so callers pass an e_2 instead of three separate ints.
 */
class LocalDatePickerDialog(
    context: Context,
    onDateSetListener: OnDateSetListener,
    localDate: e_2,
    themeResId: Int?
) {
    private val dialog: DatePickerDialog = DatePickerDialog(
        context,
        themeResId ?: 0, { _, year, month, dayOfMonth ->
            onDateSetListener.onDateSet(year, month, dayOfMonth)
        },
        localDate.d0(),
        // DatePickerDialog counts months from zero
        localDate.b0() - 1,
        localDate.X()
    )

    fun dismiss() {
        dialog.dismiss()
    }

    fun setBackgroundColor(color: Int) {
        // If the window is null, the color is silently not applied.
        dialog.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setMaxDate(localDateTime: e_2) {
        // DatePicker.maxDate takes milliseconds since the epoch, so the chain below must yield
        // that value.
        dialog.datePicker.maxDate = localDateTime
            .L()
            .x(p_2.A()).E()
            .P()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog.setOnDismissListener(listener)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        fun create(
            context: Context,
            localDate: e_2,
            onDateSetListener: OnDateSetListener,
            themeResId: Int
        ): LocalDatePickerDialog {
            return LocalDatePickerDialog(context, onDateSetListener, localDate, themeResId)
        }
    }
}
