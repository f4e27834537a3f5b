package cashback2

import webapi.PostRequest
import webapi.PutRequest
import webapi.RequestPayload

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

import reactive.AsyncCompletion
import reactive.AsyncResult

/**
 * Remote cashback endpoints; each call sends its argument as the request body, and all paths but
 * one start with "bms/".
 */
interface CashBackService {
    @PostRequest("bms/registration")
    fun register(@RequestPayload phone: BaseBonusesRequest): AsyncResult<BaseBonusesResponse>

    @PostRequest("bms/confirm")
    fun confirmSmsCode(@RequestPayload smsCodeRequest: SmsCodeRequest): AsyncResult<BaseBonusesResponse>

    @PostRequest("bms/card/create")
    fun createCard(@RequestPayload userInfo: UserInfo): AsyncResult<UserInfo>


    @PostRequest("bms/categories")
    fun fetchCategories(@RequestPayload request: BaseBonusesRequest): AsyncResult<List<PartnersFilterEntity>>

    /**
     * Reads are POST as well, so the request object travels in the body.
     */
    @PostRequest("bms/card")
    fun fetchCard(@RequestPayload phone: BaseBonusesRequest): AsyncResult<UserInfo>

    @PostRequest("bms/card/salt")
    fun fetchCardSalt(@RequestPayload request: BaseBonusesRequest): AsyncResult<BaseCashBackResponse>

    @PostRequest("bms/card/balance")
    fun fetchBalance(@RequestPayload request: BaseBonusesRequest): AsyncResult<BonusesResponse>

    @PostRequest("bms/card/operations")
    fun fetchOperations(@RequestPayload request: BaseBonusesRequest): AsyncResult<List<CashBackTransactionEntity>>

    @PostRequest("bms/addresses")
    fun fetchAddresses(@RequestPayload request: BaseBonusesRequest): AsyncResult<List<Partner>>


    /**
     * The only PUT here; like savePushSettings it returns a completion with no body.
     */
    @PutRequest("bms/cards/mycard")
    fun updateSubscriptions(@RequestPayload request: CashBackSubscriptions): AsyncCompletion

    /**
     * Edits use POST on bms/card/edit, unlike the PUT on bms/cards/mycard.
     */
    @PostRequest("bms/card/edit")
    fun editCard(@RequestPayload editCardRequest: EditCardRequest): AsyncResult<UserInfo>


    /**
     * This path lacks the "bms/" prefix used by every other call here.
     */
    @PostRequest("push-agreement")
    fun savePushSettings(@RequestPayload request: SavePushSettingsRequest): AsyncCompletion
}
