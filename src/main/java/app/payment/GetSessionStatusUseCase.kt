/*
 * Resolves a session status and reports it through the reducer. When the data contract allows it,
 * a loading event is dispatched, content is fetched with the return and fail URLs, and the
 * response kind picks the marker. Otherwise StateMarkerA is sent at once. Each path ends in
 * exactly one HandleSessionStatusEvent.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse

internal class GetSessionStatusUseCase(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: ScreenContract,
    private val sPaySdkReducer: ActionDispatcher,
    private val sPayDataContract: SdkStore
) : SdkBase() {

    suspend operator fun invoke(dispatcher: CoroutineDispatcher) {
        withContext(dispatcher + SupervisorJob()) {

            // The session status is only requested when both flags of the data contract are set.
            if (sPayDataContract.isBnplEnabled && sPayDataContract.isSessionActive) {

                // The loading event is sent before the fetch, so loading shows while fetchContent
                // suspends.
                sPaySdkReducer.dispatch(
                    PaymentEvent.ShowLoadingScreenEvent(loading.PaymentLoading(0))
                )
                val result = sPayRepository.fetchContent(
                    sPayDataContract.returnUrl, sPayDataContract.failUrl
                )
                sPaySdkReducer.dispatch(
                    when (result) {
                        is ContentResponse.Failure -> {
                            // A failed fetch yields StateMarkerA, the same marker as the disabled
                            // path below.
                            PaymentEvent.HandleSessionStatusEvent(
                                StateMarker.StateMarkerA.INSTANCE
                            )
                        }

                        is ContentResponse.Success -> {
                            // Only a successful fetch yields StateMarkerB.
                            PaymentEvent.HandleSessionStatusEvent(
                                StateMarker.StateMarkerB.INSTANCE
                            )
                        }
                    }
                )

            } else {
                // Without both flags, no loading event or fetch happens.
                sPaySdkReducer.dispatch(
                    PaymentEvent.HandleSessionStatusEvent(
                        StateMarker.StateMarkerA.INSTANCE
                    )
                )
            }
        }
    }
}
