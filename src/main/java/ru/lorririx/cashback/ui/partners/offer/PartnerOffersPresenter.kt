/*
 * Loads partner offers and sends them, sorted by the chosen SortOrder, to the Moxy view state.
 * loadOffers picks a source by name, maps the results to OfferViewData, switches to the main
 * thread and stores them in offers. setSorting only re-sorts the stored list and does not reload
 * it. A failed load shows a layout state with a message id.
 */
package ru.lorririx.cashback.ui.partners.offer

import app.cashback2.PartnersInteractor
import app.partner.mapping.PartnerOfferMapper
import partner.view.OfferViewData
import partner.view.SortOrder
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.partners.PartnerOffersView
import cashback2.ApiResult
import ru.lorririx.cashback.ui.BasePresenter
import screens.OfferScreen
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PartnerOffersPresenter(
    private val partnersUseCase: PartnersInteractor,
    private val router: Router
) : BasePresenter<PartnerOffersView>() {

    private var partnerName: String? = null
    private val offerMapper = PartnerOfferMapper()
    private var sorting = SortOrder.ALPHABET
    /**
     * Holds the last loaded offers in load order. Sorting is applied each time they are shown and
     * is not stored.
     */
    private val offers: MutableList<OfferViewData> = mutableListOf()

    private fun showOffers() {
        viewState.showPartners(sorting.sortOffers(offers))
    }

    fun showSorting() {
        viewState.showSorting(sorting)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSortingTitle(sorting)
    }

    fun setSorting(sorting: SortOrder) {
        this.sorting = sorting
        viewState.showSortingTitle(sorting)
        showOffers()
    }

    /**
     * A null name loads all partners. Any other name, even an empty one, queries by that name, and
     * toFlowable gives both branches one type.
     */
    private fun loadPartnerOffers(name: String?) = when (name) {
        null -> partnersUseCase.getPartners()
        else -> partnersUseCase.getPartnersByName(name).toFlowable()
    }

    fun loadOffers(name: String?) {
        partnerName = name
        addDisposable(loadPartnerOffers(name)
            .map { offerMapper.mapOffers(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offersList ->
                offers.clear()
                offers.addAll(offersList)
                showOffers()
            }, { viewState.showLayoutState(ApiResult.statusOf(it).messageId) }))
    }

    fun openOffer(offer: OfferViewData) {
        router.navigateTo(OfferScreen(offer))
    }
}
