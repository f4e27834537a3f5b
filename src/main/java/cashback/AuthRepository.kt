package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseBonusesResponse
import ru.lorririx.cashback.source.db.SmsCodeRequest
import ru.lorririx.cashback.source.db.UserInfo
import sh.t_2

/**
 * Each method passes its argument unchanged to one service call; nothing is mapped, cached or
 * stored here.
 */
class AuthRepository(private val api: CashBackService) {
    fun sendSmsCode(smsCodeRequest: SmsCodeRequest): t_2<BaseBonusesResponse> {
        return this.api.confirmSmsCode(smsCodeRequest)
    }

    fun getUserInfo(phone: BaseBonusesRequest): t_2<UserInfo> {
        return this.api.fetchCard(phone)
    }

    fun updateUserInfo(userInfo: UserInfo): t_2<UserInfo> {
        return this.api.createCard(userInfo)
    }

    fun getBonuses(phone: BaseBonusesRequest): t_2<BaseBonusesResponse> {
        return this.api.deleteFCM(phone)
    }

}
