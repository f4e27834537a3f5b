/*
 * Each createFragment call returns a new fragment built by
 * CashBackTransactionFragment.newInstance.
 */
package screens

import androidx.fragment.app.Fragment
import transactions.CashBackTransactionFragment

/**
 * The card's operations.
 */
class TransactionsScreen : AppScreen() {
    override fun createFragment(): Fragment = CashBackTransactionFragment.newInstance()
}
