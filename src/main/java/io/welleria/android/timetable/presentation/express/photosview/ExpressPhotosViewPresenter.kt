/*
 * Presenter that shows car photos for one express class, defaulting to CLASS_2. Photos are loaded
 * only in onFirstViewAttach, so setClassType must be called before the first attach. A later call
 * changes the stored class but does not reload the photos.
 */
package io.welleria.android.timetable.presentation.express.photosview

import app.analytics.TicketAnalyticsReporter
import app.checkout.ExpressUseCase
import ui.express.ExpressPhotosView
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import rail.ticket.ExpressClass

@InjectViewState
class ExpressPhotosViewPresenter(

        private val expressUseCase: ExpressUseCase,
        private val analytics: TicketAnalyticsReporter,

) : BasePresenter<ExpressPhotosView>() {

    private var photoClassType = ExpressClass.CLASS_2

    override fun attachView(view: ExpressPhotosView) {
        super.attachView(view)
        expressUseCase.updateData(force = false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analytics.reportExpressCarPhotosScreen()

        viewState.showPhotos(photoClassType, expressUseCase.getCarPhotos(photoClassType))
    }

    fun setClassType(classType: String) {
        // The class is resolved with ExpressClass.findByServiceName from the service name string
        // passed in.
        photoClassType = ExpressClass.findByServiceName(classType)
    }

    companion object
}
