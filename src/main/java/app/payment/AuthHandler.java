/*
 * Declares the authentication contract the payment flow drives and queries, with a static helper
 * that decides whether authentication can still begin.
 */
package app.payment;

public interface AuthHandler {

    public static final class AuthHandlerUtils {
        public static boolean canAuthenticate(AuthHandler authHandler) {
            // True only while bank authorization is off and getAuthResult is null, meaning no
            // result has been recorded yet.
            return !authHandler.isBankAuthorized() && authHandler.getAuthResult() == null;
        }
    }

    public enum AuthType {
        AUTH_BY_BANK,
        AUTH_BY_REFRESH,
        BIOMETRIC_AUTH,
        ALL
    }

    void clearAuthState();

    void finishAuth();

    Boolean getAuthResult();

    boolean isBankAuthorized();

    boolean isBiometricAvailable();

    boolean isBiometricEnabled();

    boolean isRefreshEnabled();

    void resetAuth();

    void setBankAuthEnabled(boolean enabled);

    void setRefreshEnabled(boolean enabled);

    void startAuth();
}
