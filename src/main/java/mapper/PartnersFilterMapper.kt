package mapper

import ru.lorririx.cashback.domain.PartnersFilter
import ru.lorririx.cashback.source.db.PartnersFilterEntity

/**
 * Turns stored partner categories into filters, none of them selected.
 */
class PartnersFilterMapper {
    fun map(list: List<PartnersFilterEntity>): List<PartnersFilter> =
        list.map { PartnersFilter(it.id, it.title) }
}
