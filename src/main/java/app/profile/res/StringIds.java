package app.profile.res;

/**
 * Raw resource id constants.
 */
public final class StringIds {
  /**
   * Holds a raw id, not text; callers resolve it themselves.
   */
  public static final int progressBarId = 2131558786;
}
