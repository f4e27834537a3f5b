/*
 * Maps numeric amenity ids to an icon and a description string resource for carriage amenities.
 * Callers turn an incoming id into a constant with findById and then read imageResId and descResId
 * from it. A null result means the id has no constant here.
 */
package rail.ticket

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.welleria.android.timetable.R

/**
 * Дополнительные опции вагона
 */
@Suppress("unused")
enum class CompartmentAmenity(
    val id: Int,

    @get:DrawableRes
    val imageResId: Int,

    @get:StringRes
    val descResId: Int,
) {

    AIR_CONDITIONING(
        id = 1,
        imageResId = R.drawable.ic_cc_conditioner,
        descResId = R.string.air_conditioning,
    ),
    DRY_CLOSET(
        id = 2,
        imageResId = R.drawable.ic_cc_wc,
        descResId = R.string.dry_closet,
    ),
    WI_FI(
        id = 3,
        imageResId = R.drawable.ic_cc_wifi,
        descResId = R.string.wi_fi,
    ),
    SOCKETS(
        id = 4,
        imageResId = R.drawable.ic_cc_220,
        descResId = R.string.sockets,
    ),
    SEPARATE_COMPARTMENT(
        id = 5,
        imageResId = R.drawable.ic_cc_coupe,
        descResId = R.string.separate_compartment,
    ),
    TV(
        id = 6,
        imageResId = R.drawable.ic_cc_tv,
        descResId = R.string.tv,
    ),
    MIRROR(
        id = 7,
        imageResId = R.drawable.ic_cc_mirror,
        descResId = R.string.mirror,
    ),
    WARDROBE(
        id = 8,
        imageResId = R.drawable.ic_cc_wardrobe,
        descResId = R.string.wardrobe,
    ),
    TABLE(
        id = 9,
        imageResId = R.drawable.ic_cc_table,
        descResId = R.string.table,
    ),
    WIDE_CHAIRS(
        id = 10,
        imageResId = R.drawable.ic_cc_wide_chairs,
        descResId = R.string.wide_chairs,
    ),
    /**
     * Ids run from 1 to 10 and then from 12 to 14, so findById(11) returns null like any other
     * unlisted id.
     */
    BICYCLE(
        id = 12,
        imageResId = R.drawable.ic_cc_bicycle,
        descResId = R.string.bicycle,
    ),
    DISABLED_PLACES(
        id = 13,
        imageResId = R.drawable.ic_cc_disabled_places,
        descResId = R.string.disabled_places,
    ),
    BRIEFCASE(
        id = 14,
        imageResId = R.drawable.ic_cc_briefcase,
        descResId = R.string.briefcase,
    ),
    ;

    companion object CompartmentAmenityLookup {
        /**
         * Scans values() in declaration order and returns the first constant whose id equals the
         * argument. Every id is distinct, so at most one constant can match. values() builds a new
         * array on each call.
         */
        fun findById(id: Int): CompartmentAmenity? {
            return CompartmentAmenity.values().find {
                it.id == id
            }
        }
    }
}
