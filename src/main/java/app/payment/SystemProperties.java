/*
 * Two public mutable fields, defaulting to a null Method and false.
 */
package app.payment;

import java.lang.reflect.Method;

public final class SystemProperties {
    public Method getPropertyMethod;
    public boolean isAvailable;
}
