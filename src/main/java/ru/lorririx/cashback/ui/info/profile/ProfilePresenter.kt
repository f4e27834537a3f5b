/*
 * Edits the cached profile. On first attach it refreshes the current card while showing a loading
 * state, then fills the view from the cached fields whether or not the refresh worked. Field
 * callbacks change profileData in place while originalProfileData keeps the loaded snapshot, and
 * comparing the two decides whether apply and back close at once or act on the edits. Apply sends
 * the edited data through updateCard: success closes the screen, FORBIDDEN offers an exit dialog,
 * and any other failure shows an error status. The exit path logs out and finishes the navigation
 * chain.
 */
package ru.lorririx.cashback.ui.info.profile

import app.cashback2.CashBackRepository
import app.cashback2.CashbackRegistrationInteractor
import app.profile.mvp.ProfileView
import cashback2.ApiResult
import cashback2.ErrorStatus
import org.threeten.bp.LocalDate
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.domain.ProfileData
import ru.lorririx.cashback.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import tracking.Analytics
import util.formatLocalDate

@InjectViewState
class ProfilePresenter(
    private val mainBonusesUseCase: CashBackRepository,
    private val registerUseCase: CashbackRegistrationInteractor,
    private val analytics: Analytics,
    private val router: Router
) : BasePresenter<ProfileView>() {

    companion object

    /**
     * Both fields stay null until loadProfileData runs, and they are compared with equals to
     * detect unsaved edits.
     */
    private var profileData: ProfileData? = null
    private var originalProfileData: ProfileData? = null

    /**
     * Holds the last date chosen in the picker; in this class it is only used to format the text
     * shown.
     */
    private var selectedBirthDate: LocalDate? = null

    /**
     * Any missing cached value becomes an empty string, so a profile with no cached email still
     * shows an empty email field.
     */
    private fun loadProfileData() {
        val lastName = mainBonusesUseCase.getCachedLastName() ?: ""
        val firstName = mainBonusesUseCase.getCachedFirstName() ?: ""
        val midName = mainBonusesUseCase.getCachedMidName() ?: ""
        val email = mainBonusesUseCase.getCachedEmail() ?: ""
        val birthDate = mainBonusesUseCase.getCachedBirthDate() ?: ""
        val cardNumber = mainBonusesUseCase.getCachedCardId() ?: ""
        val profileData = ProfileData(lastName, firstName, midName, birthDate, email, cardNumber)
        this.profileData = profileData
        // copy() makes a separate object so that the change callbacks alter only profileData. If
        // both fields pointed at one object, they would always compare equal and edits would never
        // be sent.
        this.originalProfileData = profileData.copy()
        showProfileData()
    }

    private fun loadBmsCard() {
        addDisposable(
            registerUseCase.loadCurrentCard()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({
                    loadProfileData()
                }, {
                    // The cached values are still shown when the refresh fails, alongside the
                    // error message.
                    loadProfileData()
                    viewState.setContentVisibility(ApiResult.statusOf(it).messageId)
                    Logger.log(it)
                })
        )
    }

    private fun showProfileData() {
        profileData?.let {
            viewState.showLastName(it.lastName)
            viewState.showFirstName(it.firstName)
            viewState.showMidName(it.midName)
            viewState.showEmail(it.email)
            viewState.showPhone(it.phone)
            viewState.showBirthDate(it.birthDate)
        }
    }

    fun onApplyClick() {
        // Unchanged data closes the screen without any network call.
        if (profileData == originalProfileData) {
            /*
             * Data not changed. Close immediately.
             */
            closeScreen()
        } else {
            addDisposable(
                mainBonusesUseCase.updateCard(profileData!!)
                    .subscribe({
                        when {
                            it.isSuccess -> {
                                analytics.logProfileUpdated()
                                closeScreen()
                            }
                            it.isFailure -> it.failureOrNull()?.let { status ->
                                when (status.status) {
                                    ErrorStatus.FORBIDDEN -> { viewState.showExitDialog() }
                                    else -> {
                                        viewState.setContentVisibility(status.getStatusCode2())
                                        Logger.log(status.exception)
                                    }
                                }
                            }
                        }
                    }, {
                        viewState.setContentVisibility(ApiResult.statusOf(it).messageId)
                        Logger.log(it)
                    })
            )
        }
    }

    /**
     * Always returns true, so the back press is consumed here. Edited data asks for confirmation
     * instead of closing.
     */
    fun onBackPressed(): Boolean {
        if (profileData == originalProfileData) {
            closeScreen()
        } else {
            viewState.showConfirmDialog()
        }
        return true
    }

    /**
     * Like the other change callbacks, this does nothing before the profile has loaded.
     */
    fun onBirthDateChanged(birthDate: String) {
        profileData?.birthDate = birthDate
    }

    fun onBirthDateClick() {
        profileData?.let {
            viewState.showDatePicker(it.birthDate)
        }
    }

    /**
     * For example, a pick of (1990, 0, 15) becomes 1990-01-15 and is shown as "15.01.1990". Only
     * the view changes here; profileData.birthDate is updated through onBirthDateChanged.
     */
    fun onBirthDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        // the picker's month is zero-based
        selectedBirthDate = LocalDate.of(year, month + 1, dayOfMonth)
        // If formatLocalDate returns null, the displayed date is left as it was.
        formatLocalDate(selectedBirthDate, "dd.MM.yyyy")?.let {
            viewState.showBirthDate(it)
        }
    }

    fun onEmailChanged(email: String) {
        profileData?.email = email
    }

    fun onFirstNameChanged(firstName: String) {
        profileData?.firstName = firstName
    }

    fun onPhoneChanged(phone: String) {
        profileData?.phone = phone
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBmsCard()
    }

    fun onDismissClick() {
        viewState.hideDialog()
    }

    fun onCloseClick() {
        closeScreen()
    }

    /**
     * The keyboard is hidden before router.exit leaves this one screen.
     */
    private fun closeScreen() {
        viewState.hideKeyboard()
        router.exit()
    }

    /**
     * Unlike closeScreen, this logs out and finishes the whole navigation chain instead of going
     * back a single screen.
     */
    fun onExitClick() {
        viewState.hideDialog()
        registerUseCase.logout()
        router.finishChain()
    }
}
