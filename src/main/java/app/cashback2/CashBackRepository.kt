/*
 * Keeps a cash-back card's data in step between a remote API and local storage. The balance is an
 * Observable that first emits what storage holds and then the network result, which is saved back
 * for the next read. The barcode is built from a salt that is fetched once and then kept in
 * storage. Profile edits go to the API first and reach storage only on success.
 */
package app.cashback2

import cashback.CashBackCardApi
import cashback.CashBackStorage
import cashback2.ApiResult
import javax.inject.Inject
import ru.lorririx.cashback.domain.ProfileData
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseCashBackResponse
import ru.lorririx.cashback.source.db.BonusesResponse
import ru.lorririx.cashback.source.db.EditCardRequest
import ru.lorririx.cashback.source.db.UserInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import ui.text.RxTransformers
import util.CryptoUtils

class CashBackRepository @Inject constructor(
    private val baseRepository: CashBackStorage,
    private val mainBonusesRepository: CashBackCardApi,
    private val appEncryptor: CryptoUtils
) {

    private fun loadBalanceFomCache(): Single<ApiResult<BonusesResponse>> {
        // fromCallable delays the storage reads until subscription, so each subscriber sees the
        // values stored at that moment rather than when the method was called.
        return Single.fromCallable { buildLocalBalance() }
    }

    private fun buildLocalBalance(): ApiResult<BonusesResponse> {
        val bonusesResponse = BonusesResponse(
            baseRepository.getAvailableBonuses(),
            baseRepository.getTotalBonuses()
        )

        // The result is empty only when both values are missing; if just one is stored, a success
        // with a partial response is returned.
        return if (bonusesResponse.balance == null && bonusesResponse.amount == null){
            ApiResult.empty()
        } else ApiResult.success(bonusesResponse)
    }

    // сделать обновление карты
    fun updateCard(profile: ProfileData): Single<ApiResult<UserInfo>> {
        return mainBonusesRepository.editCard(EditCardRequest(
            profile.birthDate,
            profile.email,
            profile.firstName,
            profile.lastName,
            profile.midName,
            profile.phone
        )).doOnSuccess {
            // These writes run only after editCard succeeds, so a failed request leaves the stored
            // profile unchanged; the phone is sent but not stored here.
            baseRepository.setUserName(profile.firstName)
            baseRepository.setUserLastName(profile.lastName)
            baseRepository.setUserMidName(profile.midName)
            baseRepository.setUserBirthDate(profile.birthDate)
            baseRepository.setEmail(profile.email)
        }.compose(RxTransformers.applySingleJustItemHandler()).compose(RxTransformers.applySingleSchedulers())
    }

    private fun loadBalanceFromNetwork(): Single<ApiResult<BonusesResponse>> {
        // The stored login identifies the card, and BalanceResultMapper turns a response that
        // lacks amount or balance into an error before anything is saved.
        return mainBonusesRepository.getBonuses(BaseBonusesRequest(baseRepository.getLogin()))
            .flatMap(BalanceResultMapper).doOnSuccess { response ->
                baseRepository.setAvailableBonuses(response.balance)
                baseRepository.setTotalBonuses(response.amount)
            }.compose(RxTransformers.applySingleJustItemHandler())
    }

    fun getCachedCardId(): String? {
        return baseRepository.getLogin()
    }

    fun getCachedFirstName():String?{
        return baseRepository.getUserName()
    }

    fun getCachedLastName():String?{
        return baseRepository.getUserLastName()
    }

    fun getCachedMidName():String?{
        return baseRepository.getUserMidName()
    }

    fun getCachedBirthDate():String?{
        return baseRepository.getUserBirthDate()
    }

    fun getCachedEmail():String?{
        return baseRepository.getEmail()
    }

    fun getCachedPhone():String?{
        return baseRepository.getCardNumber()
    }

    fun getBarcode(): Single<ApiResult<String>>{
        return getCachedOrLoadedSalt()
            .map { salt -> applyBarcodeSalt(salt) }
            .compose(RxTransformers.applySingleJustItemHandler())
            .compose(RxTransformers.applySingleSchedulers())
    }

    // Uses the stored salt, loads it from the server otherwise
    private fun getCachedOrLoadedSalt(): Single<String>{
        // defer makes the storage lookup happen on each subscription, so the network is used only
        // while no salt is stored; after one success, setSalt makes later calls skip it.
        return Single.defer{
            baseRepository.getSalt()?.run { Single.just(this) } ?:run{getSalt()}
        }
    }

    private fun getSalt():Single<String>{
        return mainBonusesRepository.getCashBack(BaseBonusesRequest(baseRepository.getLogin()))
            .flatMap(SaltResultMapper)
            .doOnSuccess { newSalt -> baseRepository.setSalt(newSalt) }
    }

    private  fun applyBarcodeSalt(salt: String): String {
        val cardNumber = baseRepository.getCardNumber()
        // Dividing seconds by 120 gives a bucket that changes every two minutes, e.g.
        // 1,000,000,000 ms gives 1,000,000 s and bucket 8333, so the barcode changes with it.
        val divTime = System.currentTimeMillis() / 1000 / 120
        val clientId = baseRepository.getClientId()
        // The digest covers salt, card number and bucket joined together; the client id and a
        // trailing "0" are appended after it unhashed.
        return "BMSQR_" + appEncryptor.md5Hex(salt + cardNumber + divTime) + clientId + "0"
    }

    // Получение доступного баланса
    fun getBalanceObservable(): Observable<ApiResult<BonusesResponse>> {
        // concatWith subscribes to the network only after the cache Single succeeds, so the stored
        // balance or an empty result comes first and the fresh one second; a network error arrives
        // after the cached item.
        return loadBalanceFomCache()
            .concatWith(loadBalanceFromNetwork())
            .toObservable()
            .compose(RxTransformers.applyObservableSchedulers())
    }

    private object SaltResultMapper : (BaseCashBackResponse) -> SingleSource<String> {
        override fun invoke(data: BaseCashBackResponse): Single<String> {
            val message = data.message
            // The salt is the response message and is accepted only when it is present and code is
            // exactly 0; otherwise the Single fails and nothing is stored.
            return if (message == null || data.code == null || data.code != 0){
                Single.error(RuntimeException("Error load salt (cash back). Method: getSalt. " +
                        "Detail: ${data.message}"))
            } else Single.just(message)

        }
    }

    private object BalanceResultMapper : (BonusesResponse) -> SingleSource<BonusesResponse> {
        override fun invoke(data: BonusesResponse): Single<BonusesResponse> {
            return if (data.amount == null || data.balance == null){
                Single.error(RuntimeException("Error load balance (cash back). Method: loadBalanceFromNetwork. " +
                        "Detail: ${data.message}"))
            } else Single.just(data)

        }
    }

}
