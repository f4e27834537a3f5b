/*
 * Drives the express container screen. On first attach it subscribes to the payment status and
 * passes the three parts of each emission to the view's menu. addDisposable tracks that
 * subscription. It also sends navigation to the express router and stores schedule filters in the
 * use case.
 */
package io.welleria.android.timetable.presentation.express.main

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.express.ExpressView
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.BaseDrawerScreen
import app.drawer.DefaultDrawerScreen
import app.drawer.DrawerScreenController
import app.checkout.ExpressUseCase

@InjectViewState
class ExpressPresenter(private val expressUseCase: ExpressUseCase,
                       val mainRouter: DrawerScreenController,
                       val expressRouter: BaseDrawerScreen,
                       val navigatorHolder: ru.terrakok.cicerone.NavigatorHolder): BasePresenter<ExpressView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Work is subscribed on the io scheduler and observed on the main thread, because
        // updateMenu touches the view; it.first, it.second and it.third go to updateMenu in that
        // order.
        addDisposable(expressUseCase.getPaymentStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewState.updateMenu(it.first, it.second, it.third)
        })
    }

    fun openNext() {
        expressRouter.navigateTo(DefaultDrawerScreen())
    }

    /**
     * A null filter is replaced by a default: null for the first two fields, org.threeten.bp.LocalDate.now() as the
     * third, passenger trains and a one-way trip.
     */
    fun applyFilter(filter: ScheduleFilter?) {
        val actualFilter = filter
            ?: ScheduleFilter(
                null,
                null,
                org.threeten.bp.LocalDate.now(),
                currentTrainCategory = TrainCategoryType.PASSENGER,
                tripType = TripType.ONE_WAY
            )
        // Whatever is passed in, the use case always receives a non-null filter.
        expressUseCase.setScheduleFilter(actualFilter)
    }

    companion object
}
