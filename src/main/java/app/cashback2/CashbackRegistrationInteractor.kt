package app.cashback2

import cashback.AuthRepository
import cashback.CashBackStorage
import cashback.PushSettingsRepository
import scheduling.Schedulers
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.SmsCodeRequest
import ru.lorririx.cashback.source.db.UserInfo
import sh.Single
import ui.text.RxTransformers

class CashbackRegistrationInteractor(
        private val registerRepository: AuthRepository,
        private val baseRepository: CashBackStorage,
        private val settingsRepository: PushSettingsRepository
) {

    fun sendPhone(phone: String) = registerRepository.sendPhone(BaseBonusesRequest(phone))
            .d(RxTransformers.singleToResultTransformer())
            .d(RxTransformers.applySingleSchedulers())

    fun setSavedPhone(phone: String?) {
        settingsRepository.email = phone
    }

    fun getSavedPhone(): String? = settingsRepository.email

    /**
     * Set by checkSmsCode and registration, and reset only by logout.
     */
    fun isRegistrationComplete(): Boolean = settingsRepository.isRegisteredToBonusProgram


    /**
     * The login written here is the phone that registration and loadCurrentCard later read, so
     * both depend on this call having run.
     */
    fun checkSmsCode(phone: String, smsCode: String) = registerRepository.sendSmsCode(SmsCodeRequest(phone, smsCode))
            .o { baseRepository.login = phone }
            .s { getCard(phone) }
            .o { settingsRepository.isRegisteredToBonusProgram = true }
            .onErrorResumeNext(IncorrectSmsCodeMapper)
            .subscribeOn(Schedulers.io())

    private fun getCard(phone: String): Single<UserInfo> {
        return registerRepository.getUserInfo(BaseBonusesRequest(phone))
                .o { response ->
                    baseRepository.cardNumber = response.cardNum
                    baseRepository.clientId = response.id
                    baseRepository.email = response.email
                    baseRepository.userName = response.firstName
                    baseRepository.userLastName = response.lastName
                    baseRepository.userMidName = response.middleName
                    baseRepository.userBirthDate = response.birthDate
                    baseRepository.password = response.password
                }
                .onErrorResumeNext { CardNotFoundMapper.invoke(it) }
                .subscribeOn(Schedulers.io())
    }

    fun loadCurrentCard(): Single<UserInfo> {
        // Uses the stored login, so the card and its 404 mapping match the lookup done during the
        // code check.
        return getCard(baseRepository.login)
    }

    fun registration(firstName: String, email: String, birthDate: String) =
            UserInfo()
                    .apply {
                        this.email = email
                        this.firstName = firstName
                        this.birthDate = birthDate
                        // The phone is taken from the stored login, not from a parameter.
                        this.phone = baseRepository.login
                    }
                    .let { registerRepository.updateUserInfo(it) }
                    .s (RegistrationResultValidator)
                    .o { response ->
                        baseRepository.cardNumber = response.cardNum
                        baseRepository.clientId = response.id
                        baseRepository.email = response.email
                        baseRepository.userName = response.firstName
                        baseRepository.userLastName = response.lastName
                        baseRepository.userMidName = response.middleName
                        baseRepository.userBirthDate = response.birthDate
                        baseRepository.password = response.password
                        settingsRepository.isRegisteredToBonusProgram = true
                    }
                    .d(RxTransformers.singleToResultTransformer())
                    .d(RxTransformers.applySingleSchedulers())

    fun logout() {
        // Resetting the flag makes isRegistrationComplete return false until the next code check
        // or registration.
        baseRepository.clearUserData()
        settingsRepository.isRegisteredToBonusProgram = false
    }
}
