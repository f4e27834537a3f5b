/*
 * Four states for the favorites sync result, from never synced to loaded.
 */
package io.welleria.android.timetable.data.source.local.constants

import java.io.Serializable

enum class SyncFavoritesTimeState : Serializable {
    NOT_SYNCED, ERROR_LOADING, EMPTY, LOADED
}
