/*
 * Builds the order return state from both the timetable and reservation APIs. It then wraps that
 * state in the TalvoVo interactor, so the state must exist first.
 */
package app.di3

import app.checkout.TalvoVoInteractor
import app.error.ReservationApi
import app.error.TimetableApi
import app.repository.OrderReturnState

class TalvoVoModule {

    fun provideTalvoVoRepository(api: TimetableApi, expressApi: ReservationApi): OrderReturnState {
        return OrderReturnState(api, expressApi)
    }

    fun provideTalvoVoUseCase(talvoVoRepository: OrderReturnState): TalvoVoInteractor {
        return TalvoVoInteractor(talvoVoRepository)
    }
}
