package app.profile.res;

/**
 * Raw resource id constants.
 */
public final class ViewIds {
  /**
   * Hardcoded ids go stale if resources are renumbered; keep them matched to the build.
   */
  public static final int titleId = 2131362131;

  public static final int cancelButtonId = 2131363115;

  public static final int confirmButtonId = 2131363203;
}
