/*
 * Holds the title, subtitle and display flags for one passenger list item.
 */
package app.express2

data class ExpressPassengerItemData(
    val title: String,
    val subtitle: String,
    val isEmptyMode: Boolean,
    val hasNeedHelperCheckbox: Boolean,
    val isChecked: Boolean,
    val hasBenefitLabel: Boolean,
    val hasHelperLabel: Boolean,
)
