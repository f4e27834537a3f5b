package io.welleria.android.timetable.data.source.local.constants

import io.welleria.android.timetable.R
import java.io.Serializable

/**
 * In every entry, titles and images have equal length and pair up by index, so keep both arrays
 * aligned and in the same order when editing.
 */
enum class TutorialType(
    val tutorialName: String,
    val titles: IntArray,
    val images: IntArray
) : Serializable {
    STANDARD_TUTORIAL(
        "standardTutorial",
        intArrayOf(
            R.string.standard_tutorial_first_text,
            R.string.standard_tutorial_second_text,
            R.string.standard_tutorial_third_text,
            R.string.standard_tutorial_fourth_text,
            R.string.standard_tutorial_fifth_text,
            R.string.standard_tutorial_sixth_text
        ),
        intArrayOf(
            2131231211,
            2131231213,
            2131231215,
            2131231212,
            2131231210,
            2131231214
        )
    ),

    MID2_TUTORIAL(
        "MID2Tutorial",
        intArrayOf(
            R.string.mid2_tutorial_first_text,
            R.string.mid2_tutorial_second_text,
            R.string.mid2_tutorial_third_text,
            R.string.mid2_tutorial_fourth_text,
            R.string.mid2_tutorial_fifth_text,
            R.string.mid2_tutorial_sixth_text
        ),
        intArrayOf(
            2131231158,
            2131231160,
            2131231162,
            2131231159,
            2131231157,
            2131231161,
        )
    ),

    PA2_TUTORIAL(
        "PA2validatorTutorial",
        intArrayOf(
            R.string.pa2_tutorial_first_text,
            R.string.pa2_tutorial_second_text,
            R.string.pa2_tutorial_third_text
        ),
        intArrayOf(
            2131231172,
            2131231173,
            2131231174,
        )
    ),

    /**
     * Both arrays are empty, so this tutorial has no pages to show.
     */
    NFC_VALIDATOR_TUTORIAL("NFCValidatorTutorial", intArrayOf(), intArrayOf()),

    VALIDATOR_TUTORIAL(
        "validatorTutorial",
        intArrayOf(
            R.string.validator_tutorial_first_text,
            R.string.validator_tutorial_second_text,
            R.string.validator_tutorial_third_text
        ),
        intArrayOf(
            2131231198,
            2131231199,
            2131231200
        )
    );

    companion object {
        /**
         * Matches tutorialName ignoring case. Null or unknown names fall back to MID2_TUTORIAL,
         * not STANDARD_TUTORIAL.
         */
        fun fromName(name: String?): TutorialType {
            for (e in TutorialType.values()) if (e.tutorialName.equals(name, ignoreCase = true)) return e

            return MID2_TUTORIAL
        }
    }
}
