/*
 * A presenter over the base view state whose only action hands a back request to the injected
 * DrawerScreenController.
 */
package io.welleria.android.timetable.presentation.info.tickethelpnfc

import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.ui.base.BaseMvpView

@InjectViewState
class DetailTicketHelpNFCPresenter(private val router: DrawerScreenController) :
    BasePresenter<BaseMvpView>() {

    fun goBack() {
        router.goBack()
    }
}
