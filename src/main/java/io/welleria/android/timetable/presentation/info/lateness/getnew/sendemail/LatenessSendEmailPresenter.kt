/*
 * Handles the send-email screen. Events from the fragment come in through onEvent; the presenter
 * checks the address, calls the interactor off the main thread and reports back through viewState
 * calls and state updates. setArgs must be called before a send, because startSendEmail reads
 * data.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di2.LatenessEvent
import app.di.ComponentRegistry
import app.checkout.LatenessInteractor
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import javax.inject.Inject
import app.lateness.email.LatenessEmailArgs
import app.lateness.email.LatenessEmailEvent
import app.lateness.email.LatenessEmailState
import app.lateness.email.LatenessEmailView
import app.drawer.DrawerScreenController
import app.drawer.InfoScreen
import app.drawer.LatenessListScreen
import app.drawer.LatenessMenuScreen
import util.InputValidator

class LatenessSendEmailPresenter : MviPresenter<LatenessEmailEvent, LatenessEmailState, LatenessEmailView>() {

    @Inject
    lateinit var latenessUseCase: LatenessInteractor

    @Inject
    lateinit var router: DrawerScreenController

    private lateinit var data: LatenessEmailArgs

    fun setArgs(args: LatenessEmailArgs) {
        this.data = args
        applyState(LatenessEmailState(false))
    }

    override fun onInit() {
        val component = ComponentRegistry.getComponent(LatenessEvent::class.java)
        // Fills the @Inject fields; the interactor and the router are unset until this runs.
        component.inject(this)
    }

    fun onEvent(event: LatenessEmailEvent): Result<Unit> {
        // runCatching turns any exception, such as reading data before setArgs, into a failed
        // Result instead of throwing it to the caller.
        return runCatching {
            when (event) {
                is LatenessEmailEvent.SendClicked -> startSendEmail(event.email)
                LatenessEmailEvent.Dismissed -> navigateToInfo()
            }
        }
    }

    private fun startSendEmail(email: String) {
        // An invalid address only shows the error: no loading state is set and nothing is sent.
        if (!InputValidator.isValidEmail(email)) {
            viewState.showValidationError()
            return
        }

        applyState(state.copy(true))
        val scheduled = latenessUseCase.sendLatenessByEmail(data.latenessId, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe({ success -> viewState.showSentDialog() }, { error -> viewState.showUnexpectedError() })
        addDisposable(scheduled)
    }

    private fun hideLoading() {
        applyState(state.copy(false))
    }

    private fun navigateToInfo() {
        // Opens the info, lateness menu and lateness list screens as one chain; this runs when the
        // sent dialog is dismissed.
        router.newChain(InfoScreen(), LatenessMenuScreen(), LatenessListScreen())
    }
}
