/*
 * Converts partners between the domain Partner and PartnerWithOffers rows, each a PartnerEntity
 * with its offer list. Both directions copy the same partner, address and offer fields. A null
 * address stays null, and offers are mapped one for one in list order.
 */
package mapper

import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.source.db.CashBackAddressEntity
import ru.lorririx.cashback.source.db.PartnerEntity
import ru.lorririx.cashback.source.db.PartnerOfferEntity
import ru.lorririx.cashback.source.db.PartnerWithOffers

/**
 * Converts partners between the domain model and the stored rows (partner, address, offers).
 */
class PartnersMapper {

    fun toDomain(list: List<PartnerWithOffers>): List<Partner> = list.map { toDomain(it) }

    fun toEntities(list: List<Partner>): List<PartnerWithOffers> = list.map { toEntity(it) }

    /**
     * Partner takes its values by position, so this argument order must follow its constructor.
     * Swapping two fields of the same type would still compile but store each value in the other's
     * place.
     */
    private fun toDomain(row: PartnerWithOffers): Partner {
        val p = row.partner
        return Partner(
            p.id, p.title, p.phone, p.currentBonus, p.pushRadius, p.rating, p.likes, p.categoryId,
            p.deliveryRootCategory, p.categoryName, p.booking, p.liked, p.location, p.logo, p.image,
            p.link, p.secondaryLink, p.bonusReward, p.description, p.juridicalInfo, p.online,
            p.spendBonusBan, p.address?.let { toDomain(it) },
            row.offers.map { Partner.Offer(it.imageUrl, it.logo, it.title, it.description, it.siteUrl, it.code, it.display) }
        )
    }

    /**
     * Copies the thirteen address fields in constructor order. It is only reached for a non-null
     * address.
     */
    private fun toDomain(a: CashBackAddressEntity) = Partner.Address(
        a.country, a.region, a.area, a.city, a.district, a.street, a.house, a.houseIndex, a.flat,
        a.index, a.building, a.longitude, a.latitude
    )

    private fun toEntity(partner: Partner): PartnerWithOffers {
        // The entity is filled through its mutable properties, unlike Partner, which is built
        // positionally.
        val entity = PartnerEntity().apply {
            id = partner.id
            title = partner.title
            phone = partner.phone
            currentBonus = partner.currentBonus
            pushRadius = partner.pushRadius
            rating = partner.rating
            likes = partner.likes
            categoryId = partner.categoryId
            deliveryRootCategory = partner.deliveryRootCategory
            categoryName = partner.categoryName
            booking = partner.booking
            liked = partner.liked
            location = partner.location
            logo = partner.logo
            image = partner.image
            link = partner.link
            secondaryLink = partner.secondaryLink
            bonusReward = partner.bonusReward
            description = partner.description
            juridicalInfo = partner.juridicalInfo
            online = partner.online
            spendBonusBan = partner.spendBonusBan
            address = partner.address?.let { a ->
                CashBackAddressEntity().apply {
                    country = a.country; region = a.region; area = a.area; city = a.city
                    district = a.district; street = a.street; house = a.house
                    houseIndex = a.houseIndex; flat = a.flat; index = a.index
                    building = a.building; longitude = a.longitude; latitude = a.latitude
                }
            }
        }
        // Each offer row is tied to its partner through partner.id, so a partner with no offers
        // yields an empty offer list.
        val offers = partner.offers.map {
            PartnerOfferEntity(null, partner.id, it.imageUrl, it.logo, it.title, it.description, it.siteUrl, it.code, it.display)
        }
        return PartnerWithOffers(entity, offers)
    }
}
