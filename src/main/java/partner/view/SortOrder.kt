/*
 * Each constant pairs a title resource and an icon with its own way of sorting partners and
 * offers. The alphabetical constants go through sortByField, which compares titles taken by
 * selector objects using a Russian-locale Collator and swaps operands for descending order. The
 * percent constants sort partners by currentBonus parsed as a Float and return offers unchanged.
 * orders exposes only the two alphabetical constants.
 */
package partner.view

import java.text.Collator
import java.util.Locale
import ru.lorririx.cashback.domain.Partner
import cashback3.PartnerScreen
import resources.SortIcons

enum class SortOrder(val titleRes: Int, val iconRes: Int) {
    ALPHABET(PartnerScreen.SORT_TITLE_ALPHABET, SortIcons.ICON_SORT_PRIMARY) {
        override fun sortPartners(partners: List<Partner>): List<Partner> {
            return sortAlphabetically(partners)
        }

        override fun sortOffers(offers: List<OfferViewData>): List<OfferViewData> {
            return sortOffersAlphabet(offers)
        }
    },
    ALPHABET_DESC(PartnerScreen.SORT_TITLE_ALPHABET, SortIcons.ICON_SORT_SECONDARY) {
        override fun sortPartners(partners: List<Partner>): List<Partner> = sortAlphabetically(partners, true)

        override fun sortOffers(offers: List<OfferViewData>): List<OfferViewData> = sortOffersAlphabet(offers, true)
    },
    PERCENT_DESC(PartnerScreen.SORT_TITLE_PERCENT_DESC, SortIcons.ICON_SORT_PRIMARY) {
        override fun sortPartners(partners: List<Partner>): List<Partner> {
            // A null or unparseable bonus counts as 0, so "5.5", "abc", "3" sort to 5.5, 3, then
            // "abc".
            return partners.sortedByDescending { it.currentBonus?.toFloatOrNull() ?: 0f }
        }

        override fun sortOffers(offers: List<OfferViewData>): List<OfferViewData> {
            // Offers have no numeric bonus here, so the input list is returned as is.
            return offers
        }
    },
    PERCENT(PartnerScreen.SORT_TITLE_PERCENT, SortIcons.ICON_SORT_SECONDARY) {
        override fun sortPartners(partners: List<Partner>): List<Partner> {
            return partners.sortedBy { it.currentBonus?.toFloatOrNull() ?: 0f }
        }

        override fun sortOffers(offers: List<OfferViewData>): List<OfferViewData> {
            return offers
        }
    };

    abstract fun sortPartners(partners: List<Partner>): List<Partner>

    abstract fun sortOffers(offers: List<OfferViewData>): List<OfferViewData>

    protected fun sortAlphabetically(partners: List<Partner>, desc: Boolean = false): List<Partner> = sortByField(partners, desc, PartnerTitleSelector)

    protected fun sortOffersAlphabet(offers: List<OfferViewData>, desc: Boolean = false): List<OfferViewData> = sortByField(offers, desc, OfferTitleSelector)

    private fun <T> sortByField(list: List<T>, desc: Boolean, fieldGetter: (T) -> String): List<T> {
        // ru_RU collation orders Cyrillic titles by Russian rules rather than by raw char codes; a
        // new Collator is built on every call.
        val collator = Collator.getInstance(Locale("ru", "RU"))
        // sortedWith is stable, so titles the collator treats as equal keep their input order.
        return list.sortedWith(Comparator<T> { a, b -> compareByField(desc, collator, fieldGetter, a, b) })
    }

    private object PartnerTitleSelector : (Partner) -> String {
        override operator fun invoke(partner: Partner): String {
            // A null title becomes "", which sorts first ascending and last descending.
            return partner.title ?: ""
        }
    }

    private object OfferTitleSelector : (OfferViewData) -> String {
        override operator fun invoke(offer: OfferViewData): String {
            return offer.offerTitle
        }
    }

    companion object {
        /**
         * The getter builds a new array on each access and leaves out both percent orders.
         */
        val orders: Array<SortOrder>
            get() = arrayOf(ALPHABET, ALPHABET_DESC)

        // Swaps the compared values for descending order.
        private fun <T> compareByField(desc: Boolean, collator: Collator, fieldGetter: (T) -> String, a: T, b: T): Int {
            val v1 = if (desc) fieldGetter(b) else fieldGetter(a)
            val v2 = if (desc) fieldGetter(a) else fieldGetter(b)
            return collator.compare(v1, v2)
        }
    }
}
