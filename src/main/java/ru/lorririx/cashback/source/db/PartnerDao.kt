package ru.lorririx.cashback.source.db

import io.reactivex.Single

/**
 * Partners with their offers, kept for the catalogue and the map.
 */
interface PartnerDao {
    fun insertAll(partners: List<PartnerWithOffers>)

    fun getAll(): Single<List<PartnerWithOffers>>

    /** Partners whose category is one of the given ids. */
    fun getByCategories(categoryIds: List<String>): Single<List<PartnerWithOffers>>

    /** Partners whose title contains the text, ignoring case. */
    fun getByName(name: String): Single<List<PartnerWithOffers>>

    fun deleteAll()
}
