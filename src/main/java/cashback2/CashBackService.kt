/*
 * Declares the cashback backend endpoints as a Retrofit interface, with each path resolved against
 * the base URL of the Retrofit instance that creates it. Each request object is sent as the body,
 * and a Single emits one decoded response or an error. A Completable reports only completion or
 * failure. An HttpException from any of these can be mapped with ApiResult.statusOf, where 409
 * becomes CASH_BACK_NOT_AVAILABLE.
 */
package cashback2

import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body

import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseBonusesResponse
import ru.lorririx.cashback.source.db.BaseCashBackResponse
import ru.lorririx.cashback.source.db.BonusesResponse
import ru.lorririx.cashback.source.db.CashBackTransactionEntity
import ru.lorririx.cashback.source.db.EditCardRequest
import ru.lorririx.cashback.source.db.PartnersFilterEntity
import ru.lorririx.cashback.source.db.SavePushSettingsRequest
import ru.lorririx.cashback.source.db.SmsCodeRequest
import ru.lorririx.cashback.source.db.UserInfo

import io.reactivex.Completable
import io.reactivex.Single

interface CashBackService {
    @POST("bms/registration")
    fun register(@Body phone: BaseBonusesRequest): Single<BaseBonusesResponse>

    @POST("bms/confirm")
    fun confirmSmsCode(@Body smsCodeRequest: SmsCodeRequest): Single<BaseBonusesResponse>

    @POST("bms/card/create")
    fun createCard(@Body userInfo: UserInfo): Single<UserInfo>


    @POST("bms/categories")
    fun fetchCategories(@Body request: BaseBonusesRequest): Single<List<PartnersFilterEntity>>

    /**
     * Reads also use POST, because the phone and other parameters travel in the body rather than
     * in the URL.
     */
    @POST("bms/card")
    fun fetchCard(@Body phone: BaseBonusesRequest): Single<UserInfo>

    @POST("bms/card/salt")
    fun fetchCardSalt(@Body request: BaseBonusesRequest): Single<BaseCashBackResponse>

    @POST("bms/card/balance")
    fun fetchBalance(@Body request: BaseBonusesRequest): Single<BonusesResponse>

    @POST("bms/card/operations")
    fun fetchOperations(@Body request: BaseBonusesRequest): Single<List<CashBackTransactionEntity>>

    @POST("bms/addresses")
    fun fetchAddresses(@Body request: BaseBonusesRequest): Single<List<Partner>>


    /**
     * This is the only PUT, and it returns no body.
     */
    @PUT("bms/cards/mycard")
    fun updateSubscriptions(@Body request: CashBackSubscriptions): Completable

    @POST("bms/card/edit")
    fun editCard(@Body editCardRequest: EditCardRequest): Single<UserInfo>


    /**
     * This path has no "bms/" prefix, unlike the other endpoints.
     */
    @POST("push-agreement")
    fun savePushSettings(@Body request: SavePushSettingsRequest): Completable
}
