/*
 * Passes the whole text to an optional callback after each edit and ignores the two earlier
 * notifications; the class is open so subclasses can override them.
 */
package app.ui.widgets

import android.text.Editable
import android.text.TextWatcher

open class TextChangedWatcher constructor(private val textChangedListener: ((String) -> Unit)?) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        textChangedListener?.invoke(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

}
