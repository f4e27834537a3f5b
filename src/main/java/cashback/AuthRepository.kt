/*
 * Thin pass-through over CashBackService for SMS sign-in and card profile calls. Each method hands
 * its argument straight to one service call and returns that call's Single unchanged, with no
 * caching, mapping or scheduling added here.
 */
package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseBonusesResponse
import ru.lorririx.cashback.source.db.SmsCodeRequest
import ru.lorririx.cashback.source.db.UserInfo
import io.reactivex.Single

class AuthRepository(private val api: CashBackService) {
    fun sendSmsCode(smsCodeRequest: SmsCodeRequest): Single<BaseBonusesResponse> {
        return this.api.confirmSmsCode(smsCodeRequest)
    }

    fun getUserInfo(phone: BaseBonusesRequest): Single<UserInfo> {
        return this.api.fetchCard(phone)
    }

    /**
     * Goes through the service's createCard; CashBackCardApi.editCard is the separate path that
     * takes an EditCardRequest.
     */
    fun updateUserInfo(userInfo: UserInfo): Single<UserInfo> {
        return this.api.createCard(userInfo)
    }

    fun sendPhone(phone: BaseBonusesRequest): Single<BaseBonusesResponse> {
        return this.api.register(phone)
    }

}
