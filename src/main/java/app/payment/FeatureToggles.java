/*
 * Mutable runtime state for one feature, built from merchant, bank and user switches plus a master
 * enabled flag. applyEvent sets one switch per ToggleEvent subtype, and resolve reads the combined
 * answer for a ToggleSource gate. The system gate is on only when the merchant, bank and master
 * flags are all true; the user gate follows userEnabled alone. The fields are public and
 * unsynchronized, so they can also be written directly.
 */
package app.payment;

import kotlin.NoWhenBranchMatchedException;

/**
 * Хранилище текущих значений фичи в рантайме
 */
public final class FeatureToggles {

    /**
     * Starts true, and applyEvent never changes it, so until it is set directly the system gate
     * depends only on the merchant and bank switches.
     */
    public boolean enabled = true;

    /**
     * This switch and the two below start false, so both gates resolve false until matching events
     * arrive.
     */
    public boolean userEnabled;

    public boolean bankEnabled;

    public boolean merchantEnabled;

    /**
     * Any gate that is not a ToggleSource resolves to FALSE, and so does null. The Boolean is cast
     * to T without a check, so a caller expecting another type fails where it uses the value. For
     * example, merchant true, bank true and master true give BY_SYSTEM true; bank false gives
     * false.
     */
    public final <T> T resolve(SPayMarker gate) {
        if (gate instanceof ToggleSource) {
            // Ordinal 0 is BY_SYSTEM and 1 is BY_USER, so reordering the enum constants swaps
            // which rule each gate gets.
            switch (((ToggleSource) gate).ordinal()) {
                case 0:
                    return (T) Boolean.valueOf(merchantEnabled && enabled && bankEnabled);
                case 1:
                    return (T) Boolean.valueOf(userEnabled);
                default:
                    // Not reachable with the two current constants; a constant added later without
                    // a case throws here.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return (T) Boolean.FALSE;
    }

    public final void applyEvent(FeatureEvent event) {
        // A FeatureEvent that is not a ToggleEvent throws ClassCastException. A null event passes
        // the cast and matches no branch, so it leaves every switch unchanged.
        final ToggleEvent toggleEvent = (ToggleEvent) event;
        if (toggleEvent instanceof ToggleEvent.BankEnabled) {
            // getValue resolves to the subtype's override, which returns the subtype's own copy of
            // the value.
            bankEnabled = toggleEvent.getValue();
        } else
        if (toggleEvent instanceof ToggleEvent.MerchantEnabled) {
            merchantEnabled = toggleEvent.getValue();
        } else
        if (toggleEvent instanceof ToggleEvent.UserEnabled) {
            userEnabled = toggleEvent.getValue();
        }
    }

    /**
     * Отслеживание фичи.
     * <p>
     * Список отслеживаемых фичей
     * <br>{@link ToggleSource#BY_SYSTEM},
     * <br>{@link ToggleSource#BY_USER},
     */
    public enum ToggleSource implements SPayMarker {

        BY_SYSTEM,

        BY_USER
    }

    /**
     * Base event carrying one boolean; the concrete subtype alone decides which switch applyEvent
     * writes.
     */
    public static abstract class ToggleEvent implements FeatureEvent {

        public final boolean value;

        /**
         * defaultsMask is ignored; this constructor only forwards the value.
         */
        public ToggleEvent(boolean value, int defaultsMask) {
            this(value);
        }

        public ToggleEvent(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }

        public static final class MerchantEnabled extends ToggleEvent {
            /**
             * Shadows the base field, but both are set from the same argument, so the base and the
             * subtype report the same value.
             */
            public final boolean value;

            public MerchantEnabled(boolean value) {
                super(value, 0);
                this.value = value;
            }

            @Override
            public final boolean getValue() {
                return value;
            }

            /**
             * Equality needs the same final subtype and the same value, so MerchantEnabled(true)
             * never equals BankEnabled(true).
             */
            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MerchantEnabled)) {
                    return false;
                }
                final MerchantEnabled that = (MerchantEnabled) other;
                if (value != that.value) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // 1 for true and 0 for false, which stays consistent with equals on value alone.
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                // Log text uses the label IsEnabledByMerchant rather than the class name; the
                // other subtypes follow the same pattern.
                return "IsEnabledByMerchant(value=" + value + ")";
            }
        }

        public static final class BankEnabled extends ToggleEvent {
            public final boolean value;

            public BankEnabled(boolean value) {
                super(value, 0);
                this.value = value;
            }

            @Override
            public final boolean getValue() {
                return value;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BankEnabled)) {
                    return false;
                }
                final BankEnabled that = (BankEnabled) other;
                if (value != that.value) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "IsEnabledByBank(value=" + value + ")";
            }
        }

        public static final class UserEnabled extends ToggleEvent {

            public final boolean value;

            public UserEnabled(boolean value) {
                super(value, 0);
                this.value = value;
            }

            @Override
            public final boolean getValue() {
                return value;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UserEnabled)) {
                    return false;
                }
                final UserEnabled that = (UserEnabled) other;
                if (value != that.value) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "IsEnabledByUser(value=" + value + ")";
            }
        }
    }
}
