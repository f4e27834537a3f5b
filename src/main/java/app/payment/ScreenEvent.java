package app.payment;

/**
 * App and Screen Life Cycles, User Tap events
 */
public enum ScreenEvent implements Labeled {
    /**
     * Each constant carries a fixed label string, which getEventName returns unchanged.
     */
    TOUCH_BACK("TouchBack"),
    TOUCH_LOG_OUT("TouchLogOut"),
    ST_REMOVE_REFRESH("STRemoveRefresh"),
    LC_PROFILE_VIEW_APPEARED("LCProfileViewAppeared"),
    LC_PROFILE_VIEW_DISAPPEARED("LCProfileViewDisappeared");

    public final String label;

    ScreenEvent(String labeledValue) {
        label = labeledValue;
    }

    @Override
    public final String getEventName() {
        return label;
    }
}
