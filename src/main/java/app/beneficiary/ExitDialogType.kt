/*
 * Each constant bundles the three string resources an exit confirmation dialog needs, in
 * constructor order: message, positive button label, negative button label.
 */
package app.beneficiary

import androidx.annotation.StringRes
import io.welleria.android.timetable.R

enum class ExitDialogType(@StringRes val messageRes: Int, @StringRes val positiveBtnRes: Int,
    @StringRes val negativeBtnRes: Int
) {

    /**
     * Unlike the two beneficiary cases, this one reuses generic save and decline strings instead
     * of dedicated ones.
     */
    PART_FIELDS_PASSENGER(
        R.string.you_do_not_save_changes, R.string.save, R.string.no_thanks
    ),
    NO_FIELDS_BENEFICIARY(
        R.string.exit_dialog_type_beneficiary_not_filled_message,
        R.string.exit_dialog_type_beneficiary_not_filled_positive_btn,
        R.string.exit_dialog_type_beneficiary_not_filled_negative_btn
    ),
    PART_FIELDS_BENEFICIARY(
        R.string.exit_dialog_type_beneficiary_part_filled_message,
        R.string.exit_dialog_type_beneficiary_part_filled_positive_btn,
        R.string.exit_dialog_type_beneficiary_part_filled_negative_btn
    );

}
