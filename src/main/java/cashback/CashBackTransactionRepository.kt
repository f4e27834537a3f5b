package cashback

import cashback2.CashBackService
import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import ru.lorririx.cashback.source.db.CashBackTransactionEntity
import ru.lorririx.cashback.source.db.DatabaseRepository
import sh.b_2
import sh.t_2
import un.a_2

class CashBackTransactionRepository(
    private val api: CashBackService,
    private val database: DatabaseRepository
) {

    /**
     * Removes every local transaction row.
     */
    fun clearTransactions() {
        this.database.cashBackTransactionDao.deleteAll()
    }

    /**
     * The settings sent here are not stored locally; getCashBackSubscriptions keeps returning its
     * fixed values.
     */
    fun updateSubscriptions(@a_2 request: CashBackSubscriptions): b_2 {
        return this.api.updateSubscriptions(request)
    }

    // Fixed subscription settings; no request is made.
    fun getCashBackSubscriptions(): t_2<CashBackSubscriptions> {
        return t_2.w(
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

    fun getTransactions(): List<CashBackTransactionEntity> {
        return this.database.cashBackTransactionDao.getAll()
    }

    /**
     * The result is not written to the database; call saveTransactions to keep it locally.
     */
    fun fetchTransactions(request: BaseBonusesRequest): t_2<List<CashBackTransactionEntity>> {
        return this.api.fetchOperations(request)
    }
}
