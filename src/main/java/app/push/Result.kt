/*
 * Sealed result type whose data defaults to null; covariance lets Result<Nothing> stand for any T.
 */
package app.push

sealed class Result<out T>(open val data: T? = null)
