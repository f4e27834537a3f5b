package ru.lorririx.cashback.ui.partners.pager.list

import iq.a_2

/**
 * A single shared handler used where a (Throwable) -> Unit is expected.
 */
internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        a_2.d(e)
    }
}
