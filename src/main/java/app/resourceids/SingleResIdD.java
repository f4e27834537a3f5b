package app.resourceids;

public final class SingleResIdD {
    public static final int resId = 2131558731;
}
