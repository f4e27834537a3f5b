package ui.datepicker

/**
 * Receives the date picked in a DatePickerHelper; month counts from zero, as in DatePickerDialog.
 */
fun interface DateSetListener {
    fun onDateSet(year: Int, month: Int, day: Int)
}
