/*
 * Each policy pairs string resource ids for its title and for its page URL.
 */
package agreement

import io.welleria.android.timetable.R

enum class PolicyType(val titleRes: Int, val urlRes: Int) {
    BMS_AGREEMENT_PROGRAM(R.string.agreement_program_title, R.string.agreement_program_url),
    BMS_PERSONAL_DATA(R.string.personal_data_title, R.string.personal_data_url)
}
