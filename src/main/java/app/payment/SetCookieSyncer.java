package app.payment;

import okhttp3.Response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

/**
 * Saves selected cookies from each response's set-cookie header through the handler and reads them
 * back in describe.
 */
public final class SetCookieSyncer implements PaymentScreenCallback {
    public final CookieHandler cookieHandler;
    public final xl.j_2 cookiePattern;

    public SetCookieSyncer(CookieHandler cookieHandler) {
        Intrinsics.checkNotNullParameter(cookieHandler, "setCookieHandlerImpl");
        this.cookieHandler = cookieHandler;
        this.cookiePattern = new xl.j_2("X.*?=.*?(?=[,;])");
    }

    @Override
    public final void accept(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // When there is no entry, String.valueOf gives the text "null" instead of a null
        // reference, so the matching below always gets a string.
        String setCookieHeader = String.valueOf(response.z().i().get("set-cookie"));
        xl.j_2 pattern = this.cookiePattern;
        Intrinsics.checkNotNullParameter(setCookieHeader, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "regexPattern");
        for (MatchResult match : (List<MatchResult>) wl.k_2.C(xl.j_2.d(pattern, setCookieHeader, 0, 2, null))) {
            // only cookies with a known name prefix are stored
            CookieHandler.CookieType keyType;
            if (xl.m_2.S(match.getValue(), "X-Sdk-Refresh-Data", false, 2, null)) {
                keyType = CookieHandler.CookieType.Sdk.RefreshData.INSTANCE;
            } else if (xl.m_2.S(match.getValue(), "X-Sdk-Id-Key", false, 2, null)) {
                keyType = CookieHandler.CookieType.Sdk.IdKey.INSTANCE;
            } else if (xl.m_2.S(match.getValue(), "X-Geo-Sticky", false, 2, null)) {
                keyType = CookieHandler.CookieType.Geo.Sticky.INSTANCE;
            } else if (xl.m_2.S(match.getValue(), "X-SP-D-M", false, 2, null)) {
                keyType = CookieHandler.CookieType.Sp.Dm.INSTANCE;
            } else {
                keyType = null;
            }
            // Matches under any other name are dropped. The full matched text, name included, goes
            // to saveCookie.
            if (keyType != null) {
                cookieHandler.saveCookie(match.getValue(), keyType);
            }
        }
    }

    @Override
    public final String describe(boolean shouldEvaluate) {
        // shouldEvaluate is passed to the handler unchanged.
        return cookieHandler.getCookies(shouldEvaluate);
    }
}
