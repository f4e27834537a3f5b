/*
 * Exposes three string resource ids as static fields through @JvmField, so Java code can read them
 * directly without an accessor.
 */
package messages

import io.welleria.android.timetable.R

/**
 * Messages of the card registration checks.
 */
object RegistrationMessages {
    @JvmField val ENTER_FIRST_NAME = R.string.cashback_enter_first_name
    @JvmField val SELECT_DATE = R.string.cashback_select_birth_date
    @JvmField val INVALID_EMAIL = R.string.invalid_email_address
}
