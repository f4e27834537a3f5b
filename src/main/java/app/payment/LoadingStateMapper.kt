/*
 * Adapts a screen outcome flow into a flow of loading states. Each collected outcome's state is
 * cast to Loading and passed to the downstream collector.
 */
package app.payment

import app.payment.PayFlowState as OutcomeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateMapper(
    private val flow: ViewModelStateFlow,
) : Flow<OutcomeState.Loading> {

    override suspend fun collect(collector: FlowCollector<OutcomeState.Loading>) {
        flow.collect(LoadingStateCollector(collector))
    }

    internal class LoadingStateCollector(
        private val collector: FlowCollector<OutcomeState.Loading>,
    ) : FlowCollector<ScreenOutcome> {

        override suspend fun emit(value: ScreenOutcome) {
            // A state that is not Loading makes this cast throw ClassCastException, which ends the
            // collection.
            collector.emit(value.state as OutcomeState.Loading)
        }
    }
}
