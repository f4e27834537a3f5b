package app.payment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

suspend fun redirectObserveCoroutine(activity: AppCompatActivity, state: Lifecycle.State, events: Flow<ConsumableValue<*>>, redirectActivity: RedirectActivity) {
  // Suspends until the activity is destroyed, restarting collection each time it reaches the given
  // state.
  activity.repeatOnLifecycle(state) {
    events.collect {
      it.handleIfNotHandled(SwipeHelper(redirectActivity))
    }
  }
}
