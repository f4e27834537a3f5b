/*
 * Logs RxJava errors that reached no subscriber as AppSystem warnings; being a (Throwable) ->
 * Unit, it plugs directly into RxJavaPlugins.
 */
package io.welleria.android.timetable

import logging.Logger

/**
 * Undeliverable error logger.
 */
object UndeliverableErrorLogger : (Throwable) -> Unit {

    fun logUndeliverable(exception: Throwable) =
        Logger
            .tag("AppSystem")
            .warn(
                exception,
                "Undeliverable exception received, not sure what to do"
            )

    override fun invoke(exception: Throwable) =
        logUndeliverable(exception)
}
