/*
 * A singleton screen event; reuse INSTANCE rather than building new ones.
 */
package app.payment;

public final class IdleState extends BaseViewModel.ScreenEvent {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(0);
    }
}
