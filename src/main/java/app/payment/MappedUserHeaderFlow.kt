/*
 * Maps each card-list response from the upstream flow into a ClientData with a formatted user
 * name, an avatar picked by gender code and the configured logo icon. Collecting this flow
 * collects upstream through a wrapping collector, so responses are mapped and passed downstream
 * one for one, in order.
 */
package app.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.ListOfCardsResponseBody

internal class MappedUserHeaderFlow(
    private val upstream: Flow<ListOfCardsResponseBody>,
) : Flow<ClientData> {

    override suspend fun collect(collector: FlowCollector<ClientData>) {
        // Nothing runs until collect is called, and each collection collects upstream again.
        upstream.collect(MappedUserHeaderCollector(collector))
    }

    private class MappedUserHeaderCollector(
        private val collector: FlowCollector<ClientData>,
    ) : FlowCollector<ListOfCardsResponseBody> {

        override suspend fun emit(value: ListOfCardsResponseBody) {
            // First and last name are passed, in that order, as format arguments to the name
            // pattern string.
            val name = UiText.ResourceText(
                R.string.spay_user_name_pattern,
                listOf(
                    value.userInfo.firstName,
                    value.userInfo.lastName,
                )
            )

            collector.emit(
                ClientData(
                    name,
                    when (value.userInfo.gender) {
                        // man
                        1 -> R.drawable.spay_img_ava_male_4x
                        // woman
                        2 -> R.drawable.spay_img_ava_female_4x
                        else -> R.drawable.spay_img_ava_neutral_4x
                    },
                    SPaySdkApp.instance.config?.images?.logoIcon
                )
            )
        }
    }
}
