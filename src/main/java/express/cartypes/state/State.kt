/*
 * This is the immutable screen snapshot: a cached file path, a loading flag, an optional
 * full-screen error type and an optional LatenessRef.
 */
package express.cartypes.state

import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import app.lateness2.LatenessRef
import mvi.MviViewState

data class State(
    val cachedPath: String?,
    val loading: Boolean,
    val error: LatenessFullScreenErrorWidget.ErrorType?,
    val ref: LatenessRef?
) : MviViewState
