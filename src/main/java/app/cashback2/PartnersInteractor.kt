/*
 * Loads partner lists first from local storage and then from the network, saving each network
 * result back to storage. The network source fetches filters before partners, so stored filters
 * are replaced first. Name, category and filter lookups read only local storage on the io
 * scheduler. A separate subject passes partner lists handed in by callers to anyone subscribed to
 * partnersStream.
 */
package app.cashback2

import cashback.CashBackStorage
import cashback.PartnersRepository
import cashback.PushSettingsRepository
import mapper.PartnersFilterMapper
import mapper.PartnersMapper
import io.reactivex.subjects.PublishSubject
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PartnersInteractor(
    private val partnersRepository: PartnersRepository,
    private val baseRepository: CashBackStorage,
    private val settingsRepository: PushSettingsRepository
) {
    private val partnersSubject: PublishSubject<List<Partner>> = PublishSubject.create()
    private val partnersMapper = PartnersMapper()

    val partnersStream: Observable<List<Partner>>
        get() = partnersSubject

    private val partnersFromCache: Single<List<Partner>>
        get() = partnersRepository.getPartners().map { partnersMapper.toDomain(it) }

    /**
     * Each getter builds a new Single on every access, so the login choice is made when
     * getPartners runs, not when the result is subscribed.
     */
    private val partnersFromApi: Single<List<Partner>>
        get() {
            val request =
                if (settingsRepository.isRegisteredToBonusProgram()) BaseBonusesRequest(baseRepository.getLogin())
                else BaseBonusesRequest(null)

            // If the filters call fails, partners are not fetched and stored partners stay
            // unchanged.
            return partnersRepository.fetchPartnersFilters(request)
                .doOnSuccess { list ->
                    partnersRepository.clearPartnersFilters()
                    partnersRepository.savePartnersFilters(list)
                }
                .flatMap { partnersRepository.fetchPartners(request) }
                .doOnSuccess {
                    partnersRepository.clearPartners()
                    partnersRepository.savePartners(partnersMapper.toEntities(it))
                }
        }

    /**
     * Emits the cached list first and the network list after it, so a network failure comes only
     * after the cached list has been delivered.
     */
    fun getPartners() = partnersFromCache
            .concatWith(partnersFromApi)
            .subscribeOn(Schedulers.io())

    fun getPartnersByName(name: String) = partnersRepository
            .getPartnersByName(name)
            .map { partnersMapper.toDomain(it) }
            .subscribeOn(Schedulers.io())

    fun getPartnersByCategory(categoryIds: List<String>) = partnersRepository
            .getPartnersByCategories(categoryIds)
            .map { partnersMapper.toDomain(it) }
            .subscribeOn(Schedulers.io())

    fun getPartnersFilters() = Single
            .fromCallable { partnersRepository.getPartnersFilters() }
            .map { PartnersFilterMapper().map(it) }
            .subscribeOn(Schedulers.io())

    fun cachePartners(partners: List<Partner>) {
        // PublishSubject stores nothing, so a subscriber that joins later misses this list.
        partnersSubject.onNext(partners)
    }

}
