/*
 * Defines tutorials, each a lookup name plus an array of string resources and an array of drawable
 * resources. Every constant keeps the two arrays the same length, with six, six, three, zero and
 * three entries. Index i of titles therefore lines up with index i of images. A tutorial is
 * resolved by its name through fromName.
 */
package io.welleria.android.timetable.data.source.local.constants

import io.welleria.android.timetable.R
import java.io.Serializable

enum class TutorialType(
    val tutorialName: String,
    val titles: IntArray,
    val images: IntArray
) : Serializable {
    /**
     * The first argument is the key fromName matches, distinct from the enum name. For example,
     * PA2_TUTORIAL is found by "PA2validatorTutorial", not "PA2_TUTORIAL".
     */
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
            R.drawable.tutorial_standard_1,
            R.drawable.tutorial_standard_2,
            R.drawable.tutorial_standard_3,
            R.drawable.tutorial_standard_4,
            R.drawable.tutorial_standard_5,
            R.drawable.tutorial_standard_6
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
            R.drawable.tutorial_mid2_1,
            R.drawable.tutorial_mid2_2,
            R.drawable.tutorial_mid2_3,
            R.drawable.tutorial_mid2_4,
            R.drawable.tutorial_mid2_5,
            R.drawable.tutorial_mid2_6,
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
            R.drawable.tutorial_pa2_1,
            R.drawable.tutorial_pa2_2,
            R.drawable.tutorial_pa2_3,
        )
    ),

    /**
     * Both arrays are empty here, so reading titles[0] or images[0] on this constant throws
     * ArrayIndexOutOfBoundsException.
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
            R.drawable.tutorial_validator_1,
            R.drawable.tutorial_validator_2,
            R.drawable.tutorial_validator_3
        )
    );

    companion object {
        /**
         * Matches tutorialName ignoring case, so "standardtutorial" gives STANDARD_TUTORIAL. A
         * null or unmatched name falls back to MID2_TUTORIAL rather than the first declared
         * constant.
         */
        fun fromName(name: String?): TutorialType {
            for (e in TutorialType.values()) if (e.tutorialName.equals(name, ignoreCase = true)) return e

            return MID2_TUTORIAL
        }
    }
}
