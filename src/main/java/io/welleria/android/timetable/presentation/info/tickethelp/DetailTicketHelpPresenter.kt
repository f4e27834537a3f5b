/*
 * Empty presenter that gives the ticket-help detail screen a Moxy presenter to inject; it adds
 * nothing to BasePresenter.
 */
package io.welleria.android.timetable.presentation.info.tickethelp

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
internal class DetailTicketHelpPresenter : BasePresenter<BaseMvpView>()
