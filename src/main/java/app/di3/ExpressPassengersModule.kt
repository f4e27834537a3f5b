/*
 * Builds the same passenger repository and store pair as the express module, over the local
 * database. Each call makes new instances, so the objects from the two modules are not the same
 * ones.
 */
package app.di3

import app.checkout.ExpressPassengerStore
import app.repository.PassengerRepository
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class ExpressPassengersModule {

    fun provideExpressPassengersRepository(database: DatabaseRepository): PassengerRepository {
        return PassengerRepository(database)
    }

    fun provideExpressPassengersUseCase(expressPassengersRepository: PassengerRepository): ExpressPassengerStore {
        return ExpressPassengerStore(expressPassengersRepository)
    }

}
