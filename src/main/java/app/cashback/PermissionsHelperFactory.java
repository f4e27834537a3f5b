package app.cashback;

import dagger.internal.Factory;

/**
 * Builds a new PermissionsHelper on each get(); the helper takes no inputs.
 */
public final class PermissionsHelperFactory implements Factory<PermissionsHelper> {

  @Override
  public PermissionsHelper get() {
    return newInstance();
  }

  public static PermissionsHelperFactory create() {
    return new PermissionsHelperFactory();
  }

  public static PermissionsHelper newInstance() {
    return new PermissionsHelper();
  }
}
