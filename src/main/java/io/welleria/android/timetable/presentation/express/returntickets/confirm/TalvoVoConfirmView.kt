package io.welleria.android.timetable.presentation.express.returntickets.confirm

import app.ui.base.BaseMvpView

/**
 * View of the return confirmation screen (document number entry); the presenter sends it no
 * commands, it only navigates.
 */
interface TalvoVoConfirmView : BaseMvpView
