/*
 * On the first view attach, subscribes to the interactor's partner stream, maps each emission to
 * summaries and shows them. Opening a partner navigates to a PartnerScreen keyed by its title.
 */
package ru.lorririx.cashback.ui.partners.pager.list

import app.cashback2.PartnersInteractor
import app.partner.mapping.PartnerSummaryMapper
import partner.view.PartnerViewData
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.partners.view.PartnersView as PartnersListView
import ru.lorririx.cashback.ui.BasePresenter
import screens.PartnerScreen

@InjectViewState
class PartnersListPresenter(
    private val partnersUseCase: PartnersInteractor,
    private val partnersMapper: PartnerSummaryMapper,
    private val router: Router
) : BasePresenter<PartnersListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // No observeOn is applied, so showPartners runs on the thread the stream emits on. Errors
        // are only logged, so the view keeps the last list it was given.
        addDisposable(partnersUseCase.partnersStream
            .map { partnersMapper.toSummaries(it) }
            .subscribe({ partners -> viewState.showPartners(partners) }, ErrorLogger))
    }

    fun openPartner(partner: PartnerViewData) {
        router.navigateTo(PartnerScreen(partner.title))
    }
}
