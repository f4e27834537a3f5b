/*
 * Reacts to each response by scanning its set-cookie header values with a regex and saving through
 * CookieHandler only the pairs whose name starts with one of four known prefixes; describe() reads
 * the stored cookies back from the same handler.
 */
package app.payment;

import okhttp3.Response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class SetCookieSyncer implements PaymentScreenCallback {
    public final CookieHandler cookieHandler;
    public final kotlin.text.Regex cookiePattern;

    public SetCookieSyncer(CookieHandler cookieHandler) {
        Intrinsics.checkNotNullParameter(cookieHandler, "setCookieHandlerImpl");
        this.cookieHandler = cookieHandler;
        // Matches from an X lazily up to the first =, then lazily up to just before the next comma
        // or semicolon, which the lookahead leaves unconsumed; a pair is captured only when one of
        // those characters follows it.
        this.cookiePattern = new kotlin.text.Regex("X.*?=.*?(?=[,;])");
    }

    @Override
    public final void accept(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The header list becomes text like [X-Geo-Sticky=abc; Path=/], from which the regex takes
        // X-Geo-Sticky=abc; with no such header the text is null and nothing matches.
        String setCookieHeader = String.valueOf(response.headers().toMultimap().get("set-cookie"));
        kotlin.text.Regex pattern = this.cookiePattern;
        Intrinsics.checkNotNullParameter(setCookieHeader, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "regexPattern");
        for (MatchResult match : kotlin.sequences.SequencesKt.toList(pattern.findAll(setCookieHeader, 0))) {
            // only cookies with a known name prefix are stored
            CookieHandler.CookieType keyType;
            if (match.getValue().startsWith("X-Sdk-Refresh-Data")) {
                keyType = CookieHandler.CookieType.Sdk.RefreshData.INSTANCE;
            } else if (match.getValue().startsWith("X-Sdk-Id-Key")) {
                keyType = CookieHandler.CookieType.Sdk.IdKey.INSTANCE;
            } else if (match.getValue().startsWith("X-Geo-Sticky")) {
                keyType = CookieHandler.CookieType.Geo.Sticky.INSTANCE;
            } else if (match.getValue().startsWith("X-SP-D-M")) {
                keyType = CookieHandler.CookieType.Sp.Dm.INSTANCE;
            } else {
                keyType = null;
            }
            if (keyType != null) {
                cookieHandler.saveCookie(match.getValue(), keyType);
            }
        }
    }

    @Override
    public final String describe(boolean shouldEvaluate) {
        return cookieHandler.getCookies(shouldEvaluate);
    }
}
