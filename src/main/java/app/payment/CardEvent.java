/*
 * Lists card-list UI events; each carries the string name that getEventName reports through the
 * Labeled interface.
 */
package app.payment;

public enum CardEvent implements Labeled {
    TOUCH_CARD("TouchCard"),
    LC_LIST_CARD_VIEW_APPEARED("LCListCardViewAppeared"),
    LC_LIST_CARD_VIEW_DISAPPEARED("LCListCardViewDisappeared");

    public final String eventName;

    @Override
    public final String getEventName() {
        return eventName;
    }
    CardEvent(String eventName) {
        this.eventName = eventName;
    }
}
