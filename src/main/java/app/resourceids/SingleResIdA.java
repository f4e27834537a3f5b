package app.resourceids;

public final class SingleResIdA {
    public static final int resId = 2131099729;
}
