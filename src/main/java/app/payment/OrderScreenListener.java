/*
 * Exposes two callbacks as Kotlin function objects: one takes a Long amount, the other takes no
 * argument.
 */
package app.payment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface OrderScreenListener {
    Function1<Long, Unit> onAmountChanged();

    Function0<Unit> onCancel();
}
