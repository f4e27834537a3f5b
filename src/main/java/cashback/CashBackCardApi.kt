/*
 * Wraps three CashBackService calls: editing the card, reading the bonus balance and reading
 * cashback data. Each returns the service's Single with no added work.
 */
package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.BaseCashBackResponse
import ru.lorririx.cashback.source.db.BonusesResponse
import ru.lorririx.cashback.source.db.EditCardRequest
import ru.lorririx.cashback.source.db.UserInfo
import io.reactivex.Single

class CashBackCardApi(private val api: CashBackService) {
    fun editCard(editCardRequest: EditCardRequest): Single<UserInfo> {
        return this.api.editCard(editCardRequest)
    }

    fun getBonuses(request: BaseBonusesRequest): Single<BonusesResponse> {
        return this.api.fetchBalance(request)
    }

    fun getCashBack(request: BaseBonusesRequest): Single<BaseCashBackResponse> {
        // Served by the service's fetchCardSalt, so the cashback response comes from that
        // endpoint.
        return this.api.fetchCardSalt(request)
    }
}
