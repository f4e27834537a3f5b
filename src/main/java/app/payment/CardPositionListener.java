package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told which card of the card selection list was tapped. */
public interface CardPositionListener extends Function1<BankCard, Unit> {
}
