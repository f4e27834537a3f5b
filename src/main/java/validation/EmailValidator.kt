/*
 * Checks email text against Android's EMAIL_ADDRESS pattern, either as a FieldValidator bound to
 * an input field or through the companion validate, which needs no field.
 */
package validation

import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import io.welleria.android.timetable.R

class EmailValidator(editText: EditText, errorView: TextView) : FieldValidator(editText, errorView) {

    /**
     * Read once at construction from the field's resources.
     */
    private val invalidEmailMessage: String = editText.resources.getString(R.string.invalid_email_address)

    override fun isValid(text: CharSequence?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    override fun getInvalidMessage(): String {
        return invalidEmailMessage
    }

    companion object {
        /** Result of checking an email with no field: errorResId names the message shown when invalid. */
        class Result(val isValid: Boolean, val errorResId: Int)

        fun validate(email: String?): Result =
            Result(email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.invalid_email_address)
    }
}
