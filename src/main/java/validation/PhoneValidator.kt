/*
 * Validates phone input. The text must match Android's PHONE pattern and must hold exactly 11
 * digits once every non-digit is stripped.
 */
package validation

import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import io.welleria.android.timetable.R

class PhoneValidator(editText: EditText, errorView: TextView) : FieldValidator(editText, errorView) {

    private val invalidPhoneMessage: String = editText.resources.getString(R.string.invalid_phone_number)

    override fun isValid(text: CharSequence?): Boolean {
        val phoneRegex = Patterns.PHONE
        // Example: "+1 (234) 567-8901" matches the pattern and strips to 12345678901, which is 11
        // digits, so it passes.
        return phoneRegex.matcher(text).matches() && digitsOnly(text)?.length == 11
    }

    fun digitsOnly(text: CharSequence?): String? {
        return text?.replace("[^0-9]".toRegex(), "")
    }

    override fun getInvalidMessage(): String {
        return invalidPhoneMessage
    }
}
