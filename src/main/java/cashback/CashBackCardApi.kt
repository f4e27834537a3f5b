package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseCashBackResponse
import ru.lorririx.cashback.source.db.BonusesResponse
import ru.lorririx.cashback.source.db.EditCardRequest
import ru.lorririx.cashback.source.db.UserInfo
import sh.t_2

/**
 * Each call forwards the request to the service unchanged; nothing is stored locally.
 */
class CashBackCardApi(private val api: CashBackService) {
    fun editCard(editCardRequest: EditCardRequest): t_2<UserInfo> {
        return this.api.editCard(editCardRequest)
    }

    fun getBonuses(request: BaseBonusesRequest): t_2<BonusesResponse> {
        return this.api.fetchBalance(request)
    }

    fun getCashBack(request: BaseBonusesRequest): t_2<BaseCashBackResponse> {
        return this.api.fetchCardSalt(request)
    }
}
