/*
 * Immutable MVI view state for one list of LatenessRef items. It keeps separate pagination for the
 * ACTIVE and INACTIVE types, load-more and load-error flags, and an optional full-screen error
 * type.
 */
package app.lateness

import app.lateness2.LatenessRef
import mvi.MviViewState
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget

data class LatenessState(
    val activeRefsPagination: RefsPagination?,
    val inactiveRefsPagination: RefsPagination?,
    val refs: List<LatenessRef>,
    val loadMore: Boolean,
    val loadError: Boolean,
    val loadListError: LatenessFullScreenErrorWidget.ErrorType?,
    val selectedRefsType: RefsType,
) : MviViewState {

    data class RefsPagination(
        val currentPage: Int,
        val totalPages: Int,
    )

    enum class RefsType {
        ACTIVE,
        INACTIVE
    }
}
