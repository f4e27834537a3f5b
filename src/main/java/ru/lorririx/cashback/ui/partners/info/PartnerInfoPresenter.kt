/*
 * Loads one partner's details by name, maps them with PartnerDetailMapper and shows them; the
 * navigation methods then open screens using the stored id or certificates link. loadPartner needs
 * to run first, because partnerId and partnerUrl start empty.
 */
package ru.lorririx.cashback.ui.partners.info

import cashback2.ApiResult
import app.cashback2.PartnersInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import app.partner.mapping.PartnerDetailMapper
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import cashback3.PartnerScreen
import app.partnerinfo.PartnerInfoView
import ru.lorririx.cashback.ui.BasePresenter
import screens.PartnerDefaultScreen
import screens.PartnerInfoScreen
import screens.WebPageScreen

@InjectViewState
class PartnerInfoPresenter(
    private val partnersUseCase: PartnersInteractor,
    private val partnerMapper: PartnerDetailMapper,
    private val router: Router
) : BasePresenter<PartnerInfoView>() {

    private var partnerId: String = ""
    private var partnerUrl: String = ""

    fun openCurrentScreen() {
        // Uses the certificates link from the last successful load.
        router.navigateTo(WebPageScreen(PartnerScreen.TITLE_RES, partnerUrl))
    }

    fun loadPartner(par: String?) {
        // A null argument clears the id and skips the request.
        partnerId = par ?: ""
        par?.let {
            partnersUseCase.getPartnersByName(par)
                .map { partnerMapper.toDetail(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ partner ->
                    partnerUrl = partner.certificatesLink ?: ""
                    viewState.showPartner(partner)
                }, { e ->
                    viewState.showMsg(ApiResult.statusOf(e).messageId)
                })
        }
    }

    fun openWebsite() {
        router.navigateTo(PartnerInfoScreen(partnerId))
    }

    fun openMap() {
        router.navigateTo(PartnerDefaultScreen(partnerId))
    }
}
