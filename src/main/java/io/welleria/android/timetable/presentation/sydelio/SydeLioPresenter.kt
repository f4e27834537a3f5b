/*
 * Lists the user's saved passengers so one can be picked as a beneficiary or as a beneficiary's
 * helper, and records the pick. setPassengerInfo sets the shared passengerInfo and passengerType
 * that later calls read. The list is reloaded on every view attach and narrowed to passengers with
 * a SNILS when the type is BENEFICIARY. confirmSelection then takes the first selected passenger
 * and routes by type.
 */
package io.welleria.android.timetable.presentation.sydelio

import app.analytics.TicketAnalyticsReporter
import app.sydelio.PassengersView
import app.checkout.BenefitsUseCase
import app.checkout.ExpressPassengerStore
import app.drawer.DrawerScreenController
import app.drawer.PassengerTypeInfoDrawerScreen
import app.drawer.SupportScreen
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.share.singleSchedulers
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import rail.ticket.PassengerType
import rail.ticket.PassengerType.BENEFICIARY
import rail.ticket.PassengerType.BENEFICIARY_HELPER
import rail.ticket.PassengerType.STANDARD

@InjectViewState
class SydeLioPresenter(
		private val expressPassengersUseCase: ExpressPassengerStore,
		private val benefitUseCase: BenefitsUseCase,
		private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter
) : BasePresenter<PassengersView>() {

	/**
	 * Declared lateinit: confirmSelection reads it for BENEFICIARY, so setPassengerInfo must run
	 * first or Kotlin throws UninitializedPropertyAccessException.
	 */
	private lateinit var passengerInfo: ExpressPassengerInfoData
	private var passengerType: PassengerType = STANDARD
	private var passengers: List<ExpressPersonalData> = emptyList()

	fun openPassengerInfo(isChildType: Boolean = false) {
		router navigateToScreen PassengerTypeInfoDrawerScreen(
			ExpressPassengerInfoData(isChildType = isChildType),
			passengerType
		)
	}

	fun setPassengerInfo(passengerInfo: ExpressPassengerInfoData, passengerType: PassengerType) {
		this.passengerInfo = passengerInfo
		this.passengerType = passengerType
	}

	/**
	 * Uses only the first selected passenger and does nothing when none is selected. BENEFICIARY
	 * clears the saved benefit, saves the passenger's data and opens SupportScreen.
	 * BENEFICIARY_HELPER saves the passenger as a draft and goes back. For STANDARD only the type
	 * is written onto the passenger.
	 */
	fun confirmSelection() {
		val selected = passengers.filter { it.isSelected }
		if (selected.isEmpty()) return
		val passenger = selected.first()

		passenger.passengerType = passengerType

		if (passengerType == BENEFICIARY) {
			passengerInfo.chosenPassenger = passenger
			benefitUseCase.saveBenefit(null)
			benefitUseCase.saveData(passenger)
			router navigateToScreen SupportScreen()
		}
		if (passengerType == BENEFICIARY_HELPER) {
			benefitUseCase.saveDraft(passenger)
			router.goBack()
		}

	}

	fun editPassenger(item: ExpressPersonalData) {
		router navigateToScreen PassengerTypeInfoDrawerScreen(
			ExpressPassengerInfoData(item, isEditMode = true),
			passengerType
		)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
        analytics.reportExpressPassengersScreen()
		viewState.showPassengerType(passengerType)
	}

	override fun attachView(view: PassengersView) {
		super.attachView(view)
		// Load errors are ignored, so the field and the view keep the previous list.
		addDisposable(
			expressPassengersUseCase.loadPassengers()
				.compose(singleSchedulers<List<ExpressPersonalData>>())
				.subscribe(
					{ list ->
						passengers = list

						if (passengerType == BENEFICIARY) {
							//NOTES SNILS exceptions when selecting a passenger
							passengers =
								passengers.filter { it.snils.isNotEmpty() }
						}

						viewState.showPassengers(
							passengers,
							passengerType == BENEFICIARY
						)
					},
					{}
				)
		)
	}

	companion object

}
