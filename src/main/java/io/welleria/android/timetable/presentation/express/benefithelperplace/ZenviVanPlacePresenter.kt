/*
 * Each time its view attaches, including after it was detached, this marks the booking step active
 * with no payment success, then clears the benefit cache, sets the notified flag and resets the
 * draft, so every return to the screen starts from an empty draft; goBack only exits through the
 * router.
 */
package io.welleria.android.timetable.presentation.express.benefithelperplace

import app.zenvivan.ZenviVanPlaceView
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.drawer.BaseDrawerScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ZenviVanPlacePresenter
constructor(
  private val expressUseCase: ExpressUseCase,
  private val benefitUseCase: BenefitsUseCase,
  private val router: BaseDrawerScreen

) : BasePresenter<ZenviVanPlaceView>() {

  override fun attachView(view: ZenviVanPlaceView) {
    super.attachView(view)
    expressUseCase.setBookingStep(value = true, paymentSuccess = false)
    benefitUseCase.clearCache()
    benefitUseCase.setNotified(true)
    benefitUseCase.resetDraft()
  }

  fun goBack() {
    router.exit()
  }

}
