/*
 * Loads benefit records for the passenger details saved in BenefitsUseCase, shows them in the view
 * and hands the chosen record back to the use case. Loading starts once, on first view attach. The
 * view reports a pick through setBenefit, and onConfirmClick saves that pick and returns to the
 * ticket-purchase screen through DrawerScreenController.
 */
package io.welleria.android.timetable.presentation.benefitslist

import app.analytics.TicketAnalyticsReporter
import app.benefits.BenefitsListView
import app.checkout.BenefitsUseCase
import app.drawer.BuyTicketScreen
import app.drawer.DrawerScreenController
import app.share.parseDate
import app.share.formatWithPattern
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class BenefitsListPresenter(
        private val benefitUseCase: BenefitsUseCase,
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter
) : BasePresenter<BenefitsListView>() {

    private var selectedBenefit: BenefitsResponse? = null

    /**
     * Turns a dd.MM.yyyy string into a midnight timestamp in yyyy-MM-dd'T'HH:mm:ss form, so the
     * time part is always 00:00:00; if parseDate yields null, the result is null.
     */
    private fun formatBirthday(birthday: String) = parseDate(birthday, "dd.MM.yyyy")?.atTime(0, 0)
            ?.formatWithPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun requestBenefits() {

        // Without saved data the birthday falls back to an empty string and the SNILS to an empty
        // string, and both are still sent to loadBenefits.
        val birthday = formatBirthday(benefitUseCase.getSavedData()?.birthday ?: "")
        val snils = benefitUseCase.getSavedData()?.snils ?: ""

        // The result is held back two seconds before it reaches the view. Work runs on the io
        // scheduler and results arrive on the main thread; any error only calls showError, with no
        // retry.
        addDisposable(benefitUseCase.loadBenefits(birthday, snils)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewState.showBenefits(it) },
                        {
                            viewState.showError()
                        }))
    }

    fun setBenefit(benefit: BenefitsResponse?) {
        this.selectedBenefit = benefit
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requestBenefits()
    }

    fun onNextClick() {
        router.navigateTo(BuyTicketScreen())
    }

    fun onBackClick() {
        router.exit()
    }


    fun onConfirmClick() {
        // Saves whatever setBenefit last stored, which is null if nothing was picked.
        benefitUseCase.saveBenefit(selectedBenefit)
        router.backTo(BuyTicketScreen())
    }

    companion object

}
