/*
 * Saves, lists and clears the card's operations kept on the device.
 */
package ru.lorririx.cashback.source.db

/**
 * Card operations, newest first.
 */
interface CashBackTransactionDao {
    fun insertAll(transactions: List<CashBackTransactionEntity>)

    fun getAll(): List<CashBackTransactionEntity>

    fun deleteAll()
}
