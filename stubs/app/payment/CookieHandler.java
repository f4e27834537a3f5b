// Stand-in for the SberPay SDK's app.payment.CookieHandler (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Keeps the gateway's session cookies: the refresh data and id key the gateway sets (kept across
 * flows in secure preferences), and the in-memory ones of the running flow. getCookieHeader builds
 * the Cookie header of the next request.
 */
public interface CookieHandler {

    void setCookie(String cookie, CookieType type);

    String getCookieHeader(boolean requestNewData);

    void clearCookies();

    /** Stores a cookie the gateway set (Set-Cookie), by its kind. */
    default void saveCookie(String cookie, CookieType type) {
        setCookie(cookie, type.stored());
    }

    default String getCookies(boolean requestNewData) {
        return getCookieHeader(requestNewData);
    }

    abstract class CookieType {
        /** The kind under which a cookie of this kind is stored. */
        CookieType stored() {
            return this;
        }

        public abstract static class HeaderCookie extends CookieType {
            public static final class RefreshDataHeader extends HeaderCookie {
                public static final RefreshDataHeader INSTANCE = new RefreshDataHeader();
            }

            public static final class IdKeyHeader extends HeaderCookie {
                public static final IdKeyHeader INSTANCE = new IdKeyHeader();
            }
        }

        public abstract static class DataCookie extends CookieType {
            public static final class Default extends DataCookie {
                public static final Default INSTANCE = new Default();
            }
        }

        public abstract static class IdCookie extends CookieType {
            public static final class Key extends IdCookie {
                public static final Key INSTANCE = new Key();
            }
        }

        /** X-Sdk-* cookies: kept across flows. */
        public abstract static class Sdk extends CookieType {
            public static final class RefreshData extends Sdk {
                public static final RefreshData INSTANCE = new RefreshData();

                @Override
                CookieType stored() {
                    return HeaderCookie.RefreshDataHeader.INSTANCE;
                }
            }

            public static final class IdKey extends Sdk {
                public static final IdKey INSTANCE = new IdKey();

                @Override
                CookieType stored() {
                    return HeaderCookie.IdKeyHeader.INSTANCE;
                }
            }
        }

        /** X-Geo-Sticky: the gateway pod of the running flow. */
        public abstract static class Geo extends CookieType {
            public static final class Sticky extends Geo {
                public static final Sticky INSTANCE = new Sticky();

                @Override
                CookieType stored() {
                    return DataCookie.Default.INSTANCE;
                }
            }
        }

        /** X-SP-D-M: the device mark of the running flow. */
        public abstract static class Sp extends CookieType {
            public static final class Dm extends Sp {
                public static final Dm INSTANCE = new Dm();

                @Override
                CookieType stored() {
                    return IdCookie.Key.INSTANCE;
                }
            }
        }
    }
}
