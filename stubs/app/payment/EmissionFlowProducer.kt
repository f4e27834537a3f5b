// Stand-in for the SberPay SDK's app.payment.EmissionFlowProducer (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * The second source GetFullEmissionUseCase combines with the card list: the request the list
 * answers, emitted once (the combining lambda keeps only the cards).
 */
internal class EmissionFlowProducer(
    private val request: EmissionRequest,
    private val useCase: GetFullEmissionUseCase,
) : suspend (FlowCollector<EmissionRequest>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EmissionRequest>) = collector.emit(request)
}
