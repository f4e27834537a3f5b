/*
 * Lets a clause try to win a select or store a registration-phase result.
 */
package app.coroutines.select

import kotlin.coroutines.CoroutineContext

internal interface SelectInstance<in R> {

    fun trySelect(clauseObject: Any?, result: Any?): Boolean

    fun selectInRegistrationPhase(internalResult: Any?)

    val context: CoroutineContext
}
