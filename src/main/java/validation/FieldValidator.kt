/*
 * Base class for input validators. validate decides whether to hide or show errorView, and
 * subclasses supply isValid and getInvalidMessage. A listener added at construction hides the
 * error whenever the bound field is edited.
 */
package validation

import android.widget.EditText
import android.widget.TextView
import ui.text.addAfterTextChangedListener
import ui.text.gone
import ui.text.visible

open class FieldValidator(editText: EditText, private val errorView: TextView) {

    private val defaultText = ""

    init {
        // Any edit hides the error until the next validation.
        editText.addAfterTextChangedListener { hideError() }
    }

    fun validate(text: CharSequence?, isEmptyValid: Boolean = false): Boolean {
        val isEmpty = (text == null || text?.length == 0)
        // This branch is reached only when a subclass overrides errorMessage with a non-null
        // value. In that case empty input hides the error and fails.
        if (errorMessage != null && isEmpty) {
            hideError()
            return false
        } else if (!isValid(text) && (!isEmptyValid || !isEmpty)) {
            errorView.visible()
            errorView.text = getInvalidMessage()
            return false
        }
        hideError()
        return true
    }

    private fun hideError() {
        errorView.gone()
    }

    open val errorMessage: String? = null

    // Supplied by the concrete validators.
    open fun getInvalidMessage(): String {
        throw NullPointerException()
    }

    // Supplied by the concrete validators.
    protected open fun isValid(text: CharSequence?): Boolean {
        throw NullPointerException()
    }
}
