/*
 * Holds the consent state of the three legal checkboxes and drives the agreements screen. Each
 * setter records one flag, recolors its label and recomputes whether the next button shows. A link
 * tap opens the matching legal document in the drawer. The next button runs user authorization and
 * then the stations dictionary load. The router and both use cases are lateinit and are filled by
 * the component injection in onInit, so nothing may touch them before that.
 */
package io.welleria.android.timetable.presentation.agreements

import app.agreement.AgreementsView
import app.agreement.LegalDocument
import app.checkout.StationsInteractor
import app.checkout.UserAuthorizer
import app.di.ComponentRegistry
import app.di2.AgreementsInjector
import app.drawer.AgreementDrawerScreen
import app.drawer.DrawerScreenController
import app.error.Result
import logging.Logger
import app.share.completableSchedulers
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class AgreementsPresenter : BasePresenter<AgreementsView>() {

    lateinit var router: DrawerScreenController
    lateinit var agreementsUseCase: UserAuthorizer
    lateinit var stationsUseCase: StationsInteractor

    /**
     * All three start unchecked, so the next button stays hidden until each setter has been called
     * with true.
     */
    private var userAgreementChecked: Boolean = false
    private var personalDataChecked: Boolean = false
    private var privacyPolicyChecked: Boolean = false

    override fun onInit() {
        ComponentRegistry.getComponent(AgreementsInjector::class.java).inject(this)
    }

    override fun onTearDown() {
        // Drops the AgreementsInjector component from the registry when this presenter ends.
        ComponentRegistry.clearComponent(AgreementsInjector::class.java)
    }

    fun setUserAgreementChecked(isChecked: Boolean) {
        if (isChecked) {
            Logger.tag("Agreements").d("User agreement is selected")
        } else {
            Logger.tag("Agreements").d("User agreement isn't selected")
        }

        userAgreementChecked = isChecked
        viewState.setAgreementsLabel(isChecked)
        updateButtonsState()
    }

    fun setPersonalDataChecked(isChecked: Boolean) {
        if (isChecked) {
            Logger.tag("Agreements").d("Personal data processing policy is selected")
        } else {
            Logger.tag("Agreements").d("Personal data processing policy isn't selected")
        }

        personalDataChecked = isChecked
        viewState.setPersonalDataLabel(isChecked)
        updateButtonsState()
    }

    fun setPrivacyPolicyChecked(isChecked: Boolean) {
        if (isChecked) {
            Logger.tag("Agreements").d("Privacy policy is selected")
        } else {
            Logger.tag("Agreements").d("Privacy policy isn't selected")
        }

        privacyPolicyChecked = isChecked
        viewState.setConfidentialPolicyLabel(isChecked)
        updateButtonsState()
    }

    private fun updateButtonsState() {
        // Example: user agreement and personal data true but privacy false gives false, so the
        // button is hidden and the condition is shown. Only all three true reverses both.
        val isAllAgreed = userAgreementChecked && privacyPolicyChecked && personalDataChecked
        viewState.setPersonalDataVisible(isAllAgreed)
        viewState.setAgreementsVisible(!isAllAgreed)
    }

    fun onPersonalDataClicked() {
        Logger.tag("Agreements").d("Click on personal data processing policy")
        router.navigateTo(AgreementDrawerScreen(LegalDocument.PERSONAL_DATA))
    }

    fun onUserAgreementClicked() {
        Logger.tag("Agreements").d("Click on user agreement")
        router.navigateTo(AgreementDrawerScreen(LegalDocument.USER_AGREEMENT))
    }

    fun onPrivacyPolicyClicked() {
        Logger.tag("Agreements").d("Click on privacy policy")
        router.navigateTo(AgreementDrawerScreen(LegalDocument.CONFIDENT))
    }

    fun onNextButtonClicked() {
        // The checkboxes are locked before the request so the flags and links cannot change while
        // it runs.
        viewState.setConfidentialPolicyVisible(false)
        Logger.tag("Agreements").d("Click on agreements next button")
        // The stations load starts only after authorization completes, and an error from either
        // one goes to the error callback.
        val disposable = agreementsUseCase.authorizeUser()
                .andThen(stationsUseCase.loadActualStationsDictionary())
                .compose(completableSchedulers())
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({ viewState.showError() }, { th ->
                    viewState.setConfidentialPolicyVisible(true)
                    viewState.showContent()
                    viewState.showMessage(Result.toErrorType(th).messageId)
                    Logger.tag("Agreements").e(th, "Failed auth or sync train categories or load favorites or load stations dictionary")
                })
        // Handed to addDisposable so the presenter's base class holds the subscription.
        addDisposable(disposable)
    }

    companion object
}
