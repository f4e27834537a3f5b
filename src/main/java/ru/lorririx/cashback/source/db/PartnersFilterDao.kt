package ru.lorririx.cashback.source.db

/**
 * Partner categories offered as catalogue filters.
 */
interface PartnersFilterDao {
    fun insertAll(filters: List<PartnersFilterEntity>)

    fun getAll(): List<PartnersFilterEntity>

    fun deleteAll()
}
