/*
 * Switches to the given dispatcher and returns the store's language converted with toString; the
 * class keeps a String value through its ValueHolder base.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class IpAddressUseCase(
    private val sPayDataContract: SdkStore
) : ValueHolder<String>() {

    suspend fun fetchIpAddress(
        dispatcher: CoroutineDispatcher
    ) = withContext(dispatcher) {
        sPayDataContract.getLanguage().toString()
    }
}
