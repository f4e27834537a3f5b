/*
 * Exception type exposing an optional ErrorType detail through a plain getter method.
 */
package io.welleria.android.timetable.data.source.remote

import app.error.ErrorType

class ApiErrorException: Exception() {

    private val errorDetails: ErrorType? = null

    fun getErrorDetails(): ErrorType? {
        return errorDetails
    }
}
