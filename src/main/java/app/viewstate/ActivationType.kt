package app.viewstate

import io.welleria.android.timetable.R

/**
 * How a ticket is activated or used at the exit; each type pages through its tutorial layouts.
 * The tree holds only the three QR/NFC exit pages, so every type shows those.
 */
enum class ActivationType(val layouts: List<Int>) {
    NFC_VALIDATOR(listOf(R.layout.tutorial_qr_nfc_exit_1, R.layout.tutorial_qr_nfc_exit_2, R.layout.tutorial_qr_nfc_exit_3)),
    NFC_TURNSTILE(listOf(R.layout.tutorial_qr_nfc_exit_1, R.layout.tutorial_qr_nfc_exit_2, R.layout.tutorial_qr_nfc_exit_3)),
    QR_VALIDATOR(listOf(R.layout.tutorial_qr_nfc_exit_1, R.layout.tutorial_qr_nfc_exit_2, R.layout.tutorial_qr_nfc_exit_3)),
    QR_TURNSTILE(listOf(R.layout.tutorial_qr_nfc_exit_1, R.layout.tutorial_qr_nfc_exit_2, R.layout.tutorial_qr_nfc_exit_3)),
}
