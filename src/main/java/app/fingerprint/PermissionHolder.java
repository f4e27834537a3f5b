package app.fingerprint;

import android.content.Context;

import java.util.Set;

/** An identifier that can be read only with the given permissions granted. */
public interface PermissionHolder {
    Context applyContext();

    Set<Permission> getPermissions();
}
