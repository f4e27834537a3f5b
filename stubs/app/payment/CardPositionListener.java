// Stand-in for the SberPay SDK's app.payment.CardPositionListener (not served): the SDK's copied internals need it to compile.
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told which card of the card selection list was tapped. */
public interface CardPositionListener extends Function1<BankCard, Unit> {
}
