/*
 * Forwards order screen effects to the redirect activity while the lifecycle owner is at least
 * minState. Each emitted ConsumableValue is handed a RedirectLauncher2 built on the activity.
 */
package app.payment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.RedirectActivity

class RedirectEventCollector(
    private val lifecycleOwner: AppCompatActivity,
    private val minState: Lifecycle.State,
    private val eventFlow: Flow<ConsumableValue<OrderScreenEffect>>,
    private val activity: RedirectActivity
) {

    class RedirectEventEmitter(
        private val activity: RedirectActivity
    ) : FlowCollector<ConsumableValue<OrderScreenEffect>> {

        override suspend fun emit(value: ConsumableValue<OrderScreenEffect>) {
            value.consume(RedirectLauncher2(activity) as (OrderScreenEffect) -> Unit)
        }
    }
    suspend fun collect() {
        // This suspends until the owner is destroyed, cancelling and restarting collection as the
        // lifecycle crosses minState.
        lifecycleOwner.repeatOnLifecycle(minState) {
            eventFlow.collect(RedirectEventEmitter(activity))
        }
    }
}
