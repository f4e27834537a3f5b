package app.cashback2

import cashback.CashBackStorage
import cashback.PartnersRepository
import cashback.PushSettingsRepository
import mapper.PartnersFilterMapper
import mapper.PartnersMapper
import ri.a_2
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import sh.o_2
import sh.t_2

class PartnersInteractor(
    private val partnersRepository: PartnersRepository,
    private val baseRepository: CashBackStorage,
    private val settingsRepository: PushSettingsRepository
) {
    private val partnersSubject: a_2<List<Partner>> = a_2.o0()
    private val partnersMapper = PartnersMapper()

    val partnersStream: o_2<List<Partner>>
        get() = partnersSubject

    private val partnersFromCache: t_2<List<Partner>>
        get() = partnersRepository.partners.x { partnersMapper.toDomain(it) }

    /**
     * The getter builds a new chain on each access and reads registration status at that moment.
     */
    private val partnersFromApi: t_2<List<Partner>>
        get() {
            val request =
                if (settingsRepository.isRegisteredToBonusProgram) BaseBonusesRequest(baseRepository.login)
                else BaseBonusesRequest(null)

            return partnersRepository.fetchPartnersFilters(request)
                .o { list ->
                    partnersRepository.clearPartnersFilters()
                    partnersRepository.savePartnersFilters(list)
                }
                .s { partnersRepository.fetchPartners(request) }
                .o {
                    // Stored partners are replaced the same way.
                    partnersRepository.clearPartners()
                    partnersRepository.savePartners(partnersMapper.toEntities(it))
                }
        }

    fun getPartners() = partnersFromCache
            .h(partnersFromApi)
            .A(qi.a_2.c())

    fun getPartnersByName(name: String) = partnersRepository
            .getPartnersByName(name)
            .x { partnersMapper.toDomain(it) }
            .D(qi.a_2.c())

    fun getPartnersByCategory(categoryIds: List<String>) = partnersRepository
            .getPartnersByCategories(categoryIds)
            .x { partnersMapper.toDomain(it) }
            .D(qi.a_2.c())

    fun getPartnersFilters() = t_2
            .u { partnersRepository.getPartnersFilters() }
            .x { PartnersFilterMapper().map(it) }
            .D(qi.a_2.c())

    fun cachePartners(partners: List<Partner>) {
        // Only pushes the list to partnersStream subscribers; nothing is written to the
        // repository.
        partnersSubject.c(partners)
    }

}
