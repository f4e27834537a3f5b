package app.payment

/**
 * Only reads the status; it never suspends.
 */
suspend fun loadingStatusCoroutine(it:PayFlowState.Loading) = it.loadingStatus
