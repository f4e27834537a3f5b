/*
 * Holds the content of the NFC ticket activation tutorial as parallel arrays. titles, subtitles
 * and images each have two entries, and spans has one group of integer pairs per index. Index 0
 * holds the first title, subtitle and image with a single span pair; index 1 holds the second set
 * with two pairs.
 */
package rail.ticket

import androidx.annotation.StringRes

import io.welleria.android.timetable.R

import java.io.Serializable

/**
 * Типы руководства по активации электронного ж/д билета
 */
@Suppress("unused")
enum class NfcTutorial(
    private val tutorialName: String,

    @get:StringRes
    val titleResIds: IntArray,

    @get:StringRes
    val subtitleResIds: IntArray,

    val imageResIds: IntArray,

    val spans: Array<Array<Pair<Int, Int>>>,
) : Serializable {

    NFC_TUTORIAL(
        tutorialName = "nfcTutorial",
        titleResIds = intArrayOf(
            R.string.nfc_activate_ticket_title,
            R.string.nfc_activate_ticket_wicket_not_open_title,
        ),
        subtitleResIds = intArrayOf(
            R.string.nfc_activate_ticket_subtitle,
            R.string.nfc_activate_ticket_wicket_not_open_subtitle,
        ),
        imageResIds = intArrayOf(
            R.drawable.bg_nfc_instruction,
            R.drawable.bg_nfc_instruction_error,
        ),
        spans = arrayOf(
            arrayOf(
                Pair(75, 94),
            ),
            arrayOf(
                Pair(10, 30),
                Pair(51, 61),
            )
        )
    );
}
