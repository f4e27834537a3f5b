/*
 * Keeps an in-memory list of passengers being edited alongside a database-backed passenger table.
 * New passengers go into both the list and, in the background, the database, while edits to a
 * chosen index change only the list. Reads come straight from the database on the caller's thread.
 * Deletes and updates run as fire-and-forget Singles on singleSchedulers.
 */
package app.repository

import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.mapper.PassengerMapper
import app.share.singleSchedulers
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import io.reactivex.Single

class PassengerRepository(private val database: DatabaseRepository) {
    private var passengers = ArrayList<ExpressPersonalData>()
    private var editState = ExpressPassengerInfoData()

    fun savePassenger(passengerPersonalData: ExpressPersonalData) {
        // A non-negative chosenPassengerIndex means an existing entry is being edited; it must be
        // below passengers.size or the assignment throws.
        if (editState.chosenPassengerIndex >= 0) {
            passengers[editState.chosenPassengerIndex] = passengerPersonalData
        } else {
            passengers.add(passengerPersonalData)


            // Stored in the background; result and errors are ignored
            val insertSingle = Single.fromCallable { insertPassenger(passengerPersonalData) }
                    .compose(singleSchedulers())
            insertSingle.subscribe({ }, { })
        }
    }
    private fun insertPassenger(ps: ExpressPersonalData) {
        val entity = PassengerMapper().toEntity(ps)
        database.passengerDao().insert(entity)
    }

    /**
     * Empties only the in-memory list; rows already stored stay in the database.
     */
    fun clear() {
        passengers.clear()
    }

    fun deletePassenger(id: Long) {
        val deleteSingle = Single.fromCallable { deletePassengerById(id) }
            .compose(singleSchedulers())
        deleteSingle.subscribe({ }, { })
    }
    private fun deletePassengerById(i: Long) {
        database.passengerDao().delete(i)
    }

    /**
     * Queries the DAO synchronously, blocking the calling thread, and ignores the in-memory list
     * entirely.
     */
    fun getPassengers() : List<ExpressPersonalData> {
        val passengersEntity = database.passengerDao().getAll()
        return passengersEntity.map { passengerEntity -> PassengerMapper().toModel(passengerEntity) }
    }


    fun updatePassenger(passenger: ExpressPersonalData) {
        val updateSingle = Single.fromCallable { updatePassengerRecord(passenger) }
            .compose(singleSchedulers())
        updateSingle.subscribe({ }, { })

    }
    private fun updatePassengerRecord(ps: ExpressPersonalData) {
        val entity = PassengerMapper().toEntity(ps)
        database.passengerDao().update(entity)
    }
}
