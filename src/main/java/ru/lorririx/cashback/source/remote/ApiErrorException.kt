/*
 * Exception that carries an ErrorStatus, so callers can inspect the reason for failure.
 */
package ru.lorririx.cashback.source.remote

import cashback2.ErrorStatus

class ApiErrorException(val status: ErrorStatus) : Exception()
