/*
 * Builds the benefits state from both the timetable and the reservation APIs, then wraps it in the
 * benefits use case, so the state must exist first.
 */
package app.di3

import app.checkout.BenefitsUseCase
import app.error.ReservationApi
import app.error.TimetableApi
import app.repository.BenefitsState

class BenefitModule {

    fun provideBenefitRepository(api: TimetableApi, expressApi: ReservationApi): BenefitsState {
        return BenefitsState(api, expressApi)
    }

    fun provideBenefitUseCase(benefitRepository: BenefitsState): BenefitsUseCase {
        return BenefitsUseCase(benefitRepository)
    }
}
