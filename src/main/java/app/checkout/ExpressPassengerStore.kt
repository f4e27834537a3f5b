/*
 * Thin wrapper that forwards passenger add, update, delete and clear calls straight to the
 * repository; only loading is wrapped in a Single.
 */
package app.checkout

import app.express2.ExpressPersonalData
import app.repository.PassengerRepository
import io.reactivex.Single

class ExpressPassengerStore(private val expressPassengersRepository: PassengerRepository) {
    fun addPassenger(passenger: ExpressPersonalData) {
        expressPassengersRepository.savePassenger(passenger)
    }

    fun clearPassengers() {
        expressPassengersRepository.clear()
    }

    fun removePassenger(id: Long) {
        expressPassengersRepository.deletePassenger(id)
    }

    /**
     * The repository read runs only when the Single is subscribed, on whatever scheduler the
     * caller chooses.
     */
    fun loadPassengers(): Single<List<ExpressPersonalData>> {
        return Single
            .fromCallable { expressPassengersRepository.getPassengers() }
    }

    fun updatePassenger(passenger: ExpressPersonalData) {
        expressPassengersRepository.updatePassenger(passenger)
    }
}
