/*
 * Immutable value holding a pay-flow state, an optional selected card number and a screen type.
 * Equality and hashing are value-based over all three fields, and a copy helper replaces only the
 * fields whose mask bits are clear.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOutcome {
    public final PayFlowState state;
    public final String selectedCardNumber;
    public final ScreenType currentScreenType;

    public ScreenOutcome(PayFlowState state, String selectedCardNumber, ScreenType currentScreenType) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(currentScreenType, "currentScreenType");
        this.state = state;
        this.selectedCardNumber = selectedCardNumber;
        this.currentScreenType = currentScreenType;
    }

    /**
     * Bit 1 keeps the state, bit 2 the card and bit 4 the screen type from outcome; for example,
     * mask 6 with a new state yields that state plus outcome's card and screen type.
     */
    public static ScreenOutcome copy$default(ScreenOutcome outcome, PayFlowState pState, String card, ScreenType screenType, int i) {
        if ((i & 1) != 0) {
            pState = outcome.state;
        }
        if ((i & 2) != 0) {
            card = outcome.selectedCardNumber;
        }
        if ((i & 4) != 0) {
            screenType = outcome.currentScreenType;
        }
        Intrinsics.checkNotNullParameter(pState, "state");
        Intrinsics.checkNotNullParameter(screenType, "currentScreenType");
        return new ScreenOutcome(pState, card, screenType);
    }

    public PayFlowState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "Outcome(state=" + this.state + ", selectedCardNumber=" + this.selectedCardNumber + ", currentScreenType=" + this.currentScreenType + ')';
    }

    @Override
    public int hashCode() {
        int stateHash = this.state.hashCode() * 31;
        String cardNumber = this.selectedCardNumber;
        // A null card contributes 0, so the result is (state hash × 31 + card hash) × 31 +
        // screen-type hash, with int overflow wrapping silently.
        int cardHash = (stateHash + (cardNumber != null ? cardNumber.hashCode() : 0)) * 31;
        return this.currentScreenType.hashCode() + cardHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenOutcome)) {
            return false;
        }
        ScreenOutcome screenOutcome = (ScreenOutcome) obj;
        if (!Intrinsics.areEqual(this.state, screenOutcome.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCardNumber, screenOutcome.selectedCardNumber)) {
            return false;
        }
        // The screen type is compared by reference, not with equals.
        return this.currentScreenType == screenOutcome.currentScreenType;
    }

    /**
     * Java picks this overload over the general one when the argument's static type is
     * PayFlowState.Initial; both set the card to null and the screen type to DEFAULT.
     */
    public ScreenOutcome(PayFlowState.Initial initialState) {
        this(initialState, null, ScreenType.DEFAULT);
    }

    /** A state with no selected card and ScreenType.DEFAULT (the flow's store starts Idle). */
    public ScreenOutcome(PayFlowState state) {
        this(state, null, ScreenType.DEFAULT);
    }
}
