/*
 * Receives a chosen date as plain year, month and day ints.
 */
package app.ui.widgets

interface OnDateSetListener {
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
}
