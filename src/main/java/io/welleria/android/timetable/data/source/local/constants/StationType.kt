/*
 * Three-state station role tag; NONE covers stations with neither role.
 */
package io.welleria.android.timetable.data.source.local.constants

import java.io.Serializable

enum class StationType : Serializable {
    DEST, DEP, NONE
}
