/*
 * Logs any Throwable through Timber at error level, so it can serve as an Rx error callback.
 */
package ru.lorririx.cashback.ui.partners.pager.list

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
