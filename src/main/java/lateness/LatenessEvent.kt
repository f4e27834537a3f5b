/*
 * Closed set of lateness-screen actions; only train selection carries data.
 */
package lateness

sealed interface LatenessEvent {
    data class TrainSelected(val train: Train) : LatenessEvent
    object Dismiss : LatenessEvent
    object Back : LatenessEvent
    object Retry : LatenessEvent
    object Refresh : LatenessEvent
}
