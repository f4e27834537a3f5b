package app.profile.res;

/**
 * Raw resource id constants.
 */
public final class ImageIds {
  /**
   * Fixed integer id; it must stay in step with the built resource table.
   */
  public static final int logoId = 2131231196;
}
