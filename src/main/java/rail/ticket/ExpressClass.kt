/*
 * Lists the seat classes for express trains. Each one bundles a service code, title and
 * description strings, carriage drawables for the normal, disabled and selected states, and a
 * number text size. findByServiceName resolves a code received as text to a constant and defaults
 * to CLASS_3 when nothing matches. The two CLASS_NO_PLACE entries carry no carriage artwork and
 * cover a train with no free seats, split by whether purchase is still possible.
 */
package rail.ticket

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.welleria.android.timetable.R

/**
 * Виды Экспресс класса
 */
@Suppress("MemberVisibilityCanBePrivate")
enum class ExpressClass(
    val serviceName: String,

    @get:StringRes
    val classType: Int,

    @get:StringRes
    val classTypeOf: Int,

    @get:StringRes
    val classComment: Int,

    @get:StringRes
    val classDesc: Int,

    @get:DrawableRes
    val classImageResId: Int,

    @get:DrawableRes
    val classDisabledImageResId: Int,

    @get:DrawableRes
    val classSelectedImageResId: Int,

    val numberTextSize: Int
) {
    /**
     * CLASS_BIZ uses the same string for classType and classTypeOf, while the other seat classes
     * each have a separate "_of" string.
     */
    CLASS_BIZ(
        serviceName = "1Р",
        classType = R.string.express_class_type_biz,
        classTypeOf = R.string.express_class_type_biz,
        classDesc = R.string.express_class_type_comment_biz,
        classComment = R.string.express_class_type_desc_biz,
        classImageResId = R.drawable.ic_cc_carriage_1p,
        classDisabledImageResId = R.drawable.ic_cc_carriage_1p_disabled,
        classSelectedImageResId = R.drawable.ic_cc_carriage_1p_active,
        numberTextSize = 18,
    ),
    CLASS_1(
        serviceName = "1С",
        classType = R.string.express_class_type_1,
        classTypeOf = R.string.express_class_type_1_of,
        classDesc = R.string.express_class_type_comment_1,
        classComment = R.string.express_class_type_desc_1,
        classImageResId = R.drawable.ic_cc_carriage_1s,
        classDisabledImageResId = R.drawable.ic_cc_carriage_1s_disabled,
        classSelectedImageResId = R.drawable.ic_cc_carriage_1s_active,
        numberTextSize = 18,
    ),
    CLASS_2(
        serviceName = "2С",
        classType = R.string.express_class_type_2,
        classTypeOf = R.string.express_class_type_2_of,
        classDesc = R.string.express_class_type_comment_2,
        classComment = R.string.express_class_type_desc_2,
        classImageResId = R.drawable.ic_cc_carriage_2s,
        classDisabledImageResId = R.drawable.ic_cc_carriage_2s_disabled,
        classSelectedImageResId = R.drawable.ic_cc_carriage_2s_active,
        numberTextSize = 16,
    ),
    /**
     * Number text size shrinks down the classes: 18 for CLASS_BIZ and CLASS_1, 16 for CLASS_2 and
     * 14 for CLASS_3.
     */
    CLASS_3(
        serviceName = "3С",
        classType = R.string.express_class_type_3,
        classTypeOf = R.string.express_class_type_3_of,
        classDesc = R.string.express_class_type_comment_3,
        classComment = R.string.express_class_type_desc_3,
        classImageResId = R.drawable.ic_cc_carriage_3s,
        classDisabledImageResId = R.drawable.ic_cc_carriage_3s_disabled,
        classSelectedImageResId = R.drawable.ic_cc_carriage_3s_active,
        numberTextSize = 14,
    ),

    /** Для случая, когда СВОБОДНЫХ МЕСТ НЕТ, но покупка возможна
     * @property classType название 'нет класса' */
    CLASS_NO_PLACE_BUY(
        serviceName = "",
        classType = R.string.express_class_type_no_place,
        classTypeOf = 0,
        classDesc = R.string.express_class_type_comment_no_place_buy,
        classComment = R.string.express_class_type_desc_no_place,
        classImageResId = 0,
        classDisabledImageResId = 0,
        classSelectedImageResId = 0,
        numberTextSize = 0,
    ),

    /** Для случая, когда СВОБОДНЫХ МЕСТ НЕТ, и покупка невозможна
     * @property classType название 'нет класса' */
    CLASS_NO_PLACE_NOT_BUY(
        serviceName = "",
        classType = R.string.express_class_type_no_place,
        classTypeOf = 0,
        classDesc = R.string.express_class_type_comment_no_place_not_buy,
        classComment = R.string.express_class_type_desc_no_place,
        classImageResId = 0,
        classDisabledImageResId = 0,
        classSelectedImageResId = 0,
        numberTextSize = 0,
    ),
    /**
     * The two no-place entries above use 0 for classTypeOf, every drawable and numberTextSize. 0
     * is not a valid Android resource id, so code that shows these entries cannot load those
     * resources.
     */
    ;

    companion object ExpressClassLookup {
        fun findByServiceName(serviceName: String): ExpressClass {
            // Matching is exact and case-sensitive and runs in declaration order. The two no-place
            // entries share one serviceName, so a match on it returns CLASS_NO_PLACE_BUY and never
            // CLASS_NO_PLACE_NOT_BUY. Any other unknown code yields CLASS_3.
            return values().find { it.serviceName == serviceName }
                ?: CLASS_3
        }
    }
}
