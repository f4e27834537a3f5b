/*
 * Closes the given sent dialog when there is one, then sends Dismissed to the fragment's
 * presenter; the fragment hands it to the dialog as its callback.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail

import androidx.appcompat.app.AlertDialog
import app.lateness.email.LatenessEmailEvent

class DismissAndConfirmAction(
    private val dialog: AlertDialog?,
    private val fragment: LatenessSendEmailFragment
) : Function0<Unit> {

    override fun invoke() {
        if (dialog != null) {
            dialog.dismiss()
        }
        fragment.presenter.onEvent(LatenessEmailEvent.Dismissed)
    }
}
