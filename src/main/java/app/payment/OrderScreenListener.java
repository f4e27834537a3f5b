package app.payment;

import kotlin.jvm.functions.Function1;

import ej.a_2;

import ti.s_2;

/**
 * Each method returns a callback for the screen to invoke rather than handling the event itself.
 */
public interface OrderScreenListener {
    Function1<Long, s_2> onAmountChanged();

    a_2<s_2> onCancel();
}
