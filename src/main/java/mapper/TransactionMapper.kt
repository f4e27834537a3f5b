/*
 * Turns each stored or fetched cashback entity into a new CashBackTransaction, keeping the list
 * order and copying nine fields with no conversion.
 */
package mapper

import ru.lorririx.cashback.domain.CashBackTransaction
import ru.lorririx.cashback.source.db.CashBackTransactionEntity

/**
 * Copies stored or fetched cashback operations into the domain model, field by field.
 */
class TransactionMapper {
    /**
     * An empty list gives an empty list, and every result is a fresh object built with the
     * no-argument constructor.
     */
    fun map(list: List<CashBackTransactionEntity>): List<CashBackTransaction> = list.map { entity ->
        CashBackTransaction().apply {
            amount = entity.amount
            amountEarn = entity.amountEarn
            amountSpend = entity.amountSpend
            dateOperation = entity.dateOperation
            extraAmount = entity.extraAmount
            id = entity.id
            place = entity.place
            state = entity.state
            type = entity.type
        }
    }
}
