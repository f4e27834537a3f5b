package io.welleria.android.timetable.presentation.express.returntickets.success

import app.ui.base.BaseMvpView

/**
 * View of the return success screen; the presenter sends it no commands.
 */
interface TalvoVoSuccessView : BaseMvpView
