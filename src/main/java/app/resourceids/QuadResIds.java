package app.resourceids;

public final class QuadResIds {
    public static final int firstResId = 2131362764;
    public static final int secondResId = 2131362818;
    public static final int thirdResId = 2131363215;
    public static final int fourthResId = 2131363329;
}
