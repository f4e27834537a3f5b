/*
 * Keeps partners with their offers and partner filters in two local tables, and fetches both from
 * CashBackService. Network fetches return Single, and so do partner reads from the DAO. Filter
 * reads, saves and clears return plain values on the caller's thread.
 */
package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.DatabaseRepository
import ru.lorririx.cashback.source.db.PartnerWithOffers
import ru.lorririx.cashback.source.db.PartnersFilterEntity
import io.reactivex.Single

class PartnersRepository(
    private val api: CashBackService,
    private val database: DatabaseRepository
) {

    fun clearPartnersFilters() {
        this.database.partnersFilterDao.deleteAll()
    }

    fun clearPartners() {
        this.database.partnersDao.deleteAll()
    }

    fun savePartnersFilters(entity: List<PartnersFilterEntity>) {
        this.database.partnersFilterDao.insertAll(entity)
    }

    fun savePartners(entity: List<PartnerWithOffers>) {
        this.database.partnersDao.insertAll(entity)
    }

    fun getPartnersFilters(): List<PartnersFilterEntity> {
        return this.database.partnersFilterDao.getAll()
    }

    /**
     * Partner queries return Single, while filters are returned as a plain list.
     */
    fun getPartners(): Single<List<PartnerWithOffers>> {
        return this.database.partnersDao.getAll()
    }

    /**
     * Filtering by category ids, and by name below, is done in the DAO query, not here.
     */
    fun getPartnersByCategories(categoriesIds: List<String>): Single<List<PartnerWithOffers>> {
        return this.database.partnersDao.getByCategories(categoriesIds)
    }

    fun getPartnersByName(name: String): Single<List<PartnerWithOffers>> {
        return this.database.partnersDao.getByName(name)
    }

    /**
     * Served by the service's fetchAddresses; it yields domain Partner objects, not the
     * PartnerWithOffers rows that savePartners takes, so callers map between them.
     */
    fun fetchPartners(request: BaseBonusesRequest): Single<List<Partner>> {
        return this.api.fetchAddresses(request)
    }

    /**
     * Served by fetchCategories, which already returns PartnersFilterEntity, so its result can go
     * straight to savePartnersFilters.
     */
    fun fetchPartnersFilters(request: BaseBonusesRequest): Single<List<PartnersFilterEntity>> {
        return this.api.fetchCategories(request)
    }

}
