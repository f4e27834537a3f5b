package app.res;

public final class IdRes {

	public final static int resId;

	static {
		// Assigned once here in the static initializer and cannot change afterwards.
		resId = 2131231408;
	}
}
