/*
 * Declares inserting, listing, updating and deleting by id of passenger entities.
 */
package app.dao

import io.welleria.android.timetable.data.entity.PassengerEntity

interface PassengerDao {
    fun insert(entity: PassengerEntity)

    fun getAll(): List<PassengerEntity>

    fun update(passenger: PassengerEntity)

    fun delete(id: Long)
}
