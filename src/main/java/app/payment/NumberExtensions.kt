@file:JvmName("NumberExtensions")

package app.payment

/** True when the number is present and above other (null counts as not greater). */
fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other

fun Int?.greaterThan(other: Int): Boolean = isGreaterThan(other)
