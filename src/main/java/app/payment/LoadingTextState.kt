/*
 * Maps a loading state to its text value through a suspending function.
 */
package app.payment

import loading.PaymentLoading as LoadingState

internal val loadingText: suspend (LoadingState) -> Int = { state -> state.text }
