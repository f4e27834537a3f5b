/*
 * Immutable snapshot the lateness screen renders. errorType, selectedTrain and trains may each be
 * null.
 */
package lateness

import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import mvi.MviViewState

data class LatenessState(
    val depStationName: String,
    val destStationName: String,
    val dateFormatted: String,
    val loading: Boolean,
    val errorType: LatenessFullScreenErrorWidget.ErrorType?,
    val selectedTrain: Train?,
    val trains: List<Train>?,
) : MviViewState
