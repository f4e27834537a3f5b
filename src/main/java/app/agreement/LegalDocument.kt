/*
 * Pairs each legal document with a title string resource and a URL string resource.
 */
package app.agreement

import androidx.annotation.StringRes
import io.welleria.android.timetable.R

enum class LegalDocument(@StringRes val titleRes: Int, @StringRes val urlRes: Int) {
    USER_AGREEMENT(R.string.agrementAnalOpen, R.string.agreement_url),
    PERSONAL_DATA(R.string.infoCellPolicy, R.string.personal_data_url),
    CONFIDENT(R.string.infoCellConfidentPolicy, R.string.confident_url),
    /**
     * Reuses the CONFIDENT URL resource.
     */
    CHAT_BOT(R.string.infoCellChatBot, R.string.confident_url)
}
