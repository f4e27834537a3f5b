/*
 * Builds two separate chains. A passenger repository over the local database is wrapped by the
 * passenger store. A booking manager over the reservation API is wrapped by the express use case.
 * Each provider returns a new object, so the passenger pair built here is distinct from the one
 * built by the passengers module.
 */
package app.di3

import app.checkout.ExpressPassengerStore
import app.checkout.ExpressUseCase
import app.error.ReservationApi
import app.repository.ExpressBookingManager
import app.repository.PassengerRepository
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class ExpressModule {

    fun provideExpressPassengersRepository(database: DatabaseRepository): PassengerRepository {
        return PassengerRepository(database)
    }

    fun provideExpressPassengersUseCase(expressPassengersRepository: PassengerRepository): ExpressPassengerStore {
        return ExpressPassengerStore(expressPassengersRepository)
    }

    fun provideExpressRepository(expressApi: ReservationApi): ExpressBookingManager {
        return ExpressBookingManager(expressApi)
    }

    fun provideExpressUseCase(expressRepository: ExpressBookingManager): ExpressUseCase {
        return ExpressUseCase(expressRepository)
    }
}
