/*
 * Runs cashback sign-up from phone submission and SMS code check through profile completion and
 * logout, and keeps local storage in step with server replies. A successful code check saves the
 * phone as login, fetches the card for that phone, copies its fields into CashBackStorage and
 * marks registration done. loadCurrentCard and registration later read that saved login, so they
 * rely on checkSmsCode having succeeded first. The mapper objects turn HTTP error codes into typed
 * ApiErrorException values.
 */
package app.cashback2

import cashback.AuthRepository
import cashback.CashBackStorage
import cashback.PushSettingsRepository
import io.reactivex.schedulers.Schedulers
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.SmsCodeRequest
import ru.lorririx.cashback.source.db.UserInfo
import io.reactivex.Single
import ui.text.RxTransformers

class CashbackRegistrationInteractor(
        private val registerRepository: AuthRepository,
        private val baseRepository: CashBackStorage,
        private val settingsRepository: PushSettingsRepository
) {

    fun sendPhone(phone: String) = registerRepository.sendPhone(BaseBonusesRequest(phone))
            .compose(RxTransformers.singleToResultTransformer())
            .compose(RxTransformers.applySingleSchedulers())

    fun setSavedPhone(phone: String?) {
        settingsRepository.setEmail(phone)
    }

    fun getSavedPhone(): String? = settingsRepository.getEmail()

    fun isRegistrationComplete(): Boolean = settingsRepository.isRegisteredToBonusProgram()


    /**
     * Order matters: the login is saved before the card fetch, and the registered flag is set only
     * after the card arrives, although the login stays saved if the fetch fails.
     * IncorrectSmsCodeMapper comes last, so it also sees errors from getCard. A 404 there has
     * already become card-not-found and passes through unchanged, while an HTTP 400 from either
     * call becomes incorrect SMS code.
     */
    fun checkSmsCode(phone: String, smsCode: String) = registerRepository.sendSmsCode(SmsCodeRequest(phone, smsCode))
            .doOnSuccess { baseRepository.setLogin(phone) }
            .flatMap { getCard(phone) }
            .doOnSuccess { settingsRepository.setRegisteredToBonusProgram(true) }
            .onErrorResumeNext(IncorrectSmsCodeMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Fetches the server profile for the phone and overwrites every cached user field with it. An
     * HTTP 404 becomes CASH_BACK_CARD_NOT_FOUND and other errors pass through unchanged.
     */
    private fun getCard(phone: String?): Single<UserInfo> {
        return registerRepository.getUserInfo(BaseBonusesRequest(phone))
                .doOnSuccess { response ->
                    baseRepository.setCardNumber(response.cardNum)
                    baseRepository.setClientId(response.id)
                    baseRepository.setEmail(response.email)
                    baseRepository.setUserName(response.firstName)
                    baseRepository.setUserLastName(response.lastName)
                    baseRepository.setUserMidName(response.middleName)
                    baseRepository.setUserBirthDate(response.birthDate)
                    baseRepository.setPassword(response.password)
                }
                .onErrorResumeNext { CardNotFoundMapper.invoke(it) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the login saved by checkSmsCode, so it reloads the card the user signed in with.
     */
    fun loadCurrentCard(): Single<UserInfo> {
        return getCard(baseRepository.getLogin())
    }

    /**
     * Sends only the new profile fields plus the stored login as phone.
     * RegistrationResultValidator turns a reply missing an id, card number or password into an
     * error, so in that case nothing is stored and the registered flag stays unset.
     */
    fun registration(firstName: String, email: String, birthDate: String) =
            UserInfo()
                    .apply {
                        this.email = email
                        this.firstName = firstName
                        this.birthDate = birthDate
                        this.phone = baseRepository.getLogin()
                    }
                    .let { registerRepository.updateUserInfo(it) }
                    .flatMap(RegistrationResultValidator)
                    .doOnSuccess { response ->
                        baseRepository.setCardNumber(response.cardNum)
                        baseRepository.setClientId(response.id)
                        baseRepository.setEmail(response.email)
                        baseRepository.setUserName(response.firstName)
                        baseRepository.setUserLastName(response.lastName)
                        baseRepository.setUserMidName(response.middleName)
                        baseRepository.setUserBirthDate(response.birthDate)
                        baseRepository.setPassword(response.password)
                        settingsRepository.setRegisteredToBonusProgram(true)
                    }
                    .compose(RxTransformers.singleToResultTransformer())
                    .compose(RxTransformers.applySingleSchedulers())

    /**
     * Clears the cached user data and the registered flag, so isRegistrationComplete returns false
     * afterwards.
     */
    fun logout() {
        baseRepository.clearUserData()
        settingsRepository.setRegisteredToBonusProgram(false)
    }
}
