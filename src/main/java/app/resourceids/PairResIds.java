package app.resourceids;

public final class PairResIds {

    public static final int firstResId = 2131231016;
    public static final int secondResId = 2131231017;
}
