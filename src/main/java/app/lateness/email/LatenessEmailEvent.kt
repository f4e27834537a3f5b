/*
 * User actions on the lateness email screen: send or dismiss.
 */
package app.lateness.email

sealed class LatenessEmailEvent {
    data class SendClicked(val email: String) : LatenessEmailEvent()
    object Dismissed : LatenessEmailEvent()
}
