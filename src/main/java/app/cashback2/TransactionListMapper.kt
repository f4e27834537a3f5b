/*
 * Maps the transaction entities read from the local cache into domain transactions, creating a new
 * TransactionMapper on each call.
 */
package app.cashback2

import mapper.TransactionMapper
import ru.lorririx.cashback.domain.CashBackTransaction
import ru.lorririx.cashback.source.db.CashBackTransactionEntity

internal object TransactionListMapper : (List<CashBackTransactionEntity>) -> List<CashBackTransaction> {
    override fun invoke(list: List<CashBackTransactionEntity>): List<CashBackTransaction> =
            TransactionMapper().map(list)
}
