package app.resourceids;

public final class SingleResIdF {
    public static final int resId = 2131951769;
}
