// Stand-in for the SberPay SDK's app.payment.OrderScreenExtensions (not served): the SDK's copied internals need it to compile.
package app.payment

import android.content.Context

/** TextResolverKt.resolveText as the order screen calls it. */
fun UiText.resolve(context: Context): String = TextResolverKt.resolveText(this, context)

/** A missing count as 0. */
fun Int?.orZero(): Int = this ?: 0

/** Whether a count is there and above [other] (a missing count is not). */
fun Int?.greaterThan(other: Int): Boolean = this != null && this > other
