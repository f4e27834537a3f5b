/*
 * Links remote operations to a local transaction table. fetchTransactions returns the service's
 * Single, saveTransactions stores rows, getTransactions reads them back and clearTransactions
 * empties the table. Subscription updates go to the service, while subscription reads return fixed
 * values.
 */
package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.CashBackTransactionEntity
import ru.lorririx.cashback.source.db.DatabaseRepository
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body

class CashBackTransactionRepository(
    private val api: CashBackService,
    private val database: DatabaseRepository
) {

    fun clearTransactions() {
        this.database.cashBackTransactionDao.deleteAll()
    }

    fun updateSubscriptions(@Body request: CashBackSubscriptions): Completable {
        return this.api.updateSubscriptions(request)
    }

    // Fixed subscription settings; no request is made.
    fun getCashBackSubscriptions(): Single<CashBackSubscriptions> {
        // All three flags are true, so callers see every subscription enabled whatever
        // updateSubscriptions sent.
        return Single.just(
            CashBackSubscriptions(
                true,
                news = true,
                information = true
            )
        )
    }

    fun saveTransactions(transactions: List<CashBackTransactionEntity>) {
        this.database.cashBackTransactionDao.insertAll(transactions)
    }

    /**
     * Returns the list directly, so the query runs on the caller's thread.
     */
    fun getTransactions(): List<CashBackTransactionEntity> {
        return this.database.cashBackTransactionDao.getAll()
    }

    fun fetchTransactions(request: BaseBonusesRequest): Single<List<CashBackTransactionEntity>> {
        return this.api.fetchOperations(request)
    }
}
