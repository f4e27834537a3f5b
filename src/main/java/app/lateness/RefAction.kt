/*
 * Closed set of actions on lateness refs, where only DeleteRef and OpenRef carry a latenessId.
 */
package app.lateness

sealed interface RefAction {
    object Cancel: RefAction
    object Back: RefAction
    data class DeleteRef(val latenessId: Long): RefAction
    object Close: RefAction
    object Retry: RefAction
    object Refresh: RefAction
    object Dismiss: RefAction
    data class OpenRef(val latenessId: Long): RefAction
}
