/*
 * Keeps four cookie values and joins them into one cookie header string: two are persisted in
 * secure preferences under fixed header keys, and two are held only in memory. setCookie routes
 * each value by its CookieType, and getCookieHeader can reload the persisted pair and report a
 * metric on it. clearCookies wipes only the persisted pair, so the in-memory refreshData and idKey
 * survive it.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CookieStoreImpl implements CookieHandler {
    public final SecureSharedPreferences securePrefs;
    public final Navigator metricUtil;
    /**
     * Starts empty, which getCookieHeader filters out, so no in-memory data value appears in the
     * header until a non-blank one is set.
     */
    public String refreshData = "";
    public String idKey;

    public CookieStoreImpl(SecureSharedPreferences secureSharedPreferences, Navigator metricUtil) {
        Intrinsics.checkNotNullParameter(secureSharedPreferences, "secureSharedPreferences");
        Intrinsics.checkNotNullParameter(metricUtil, "metricUtil");
        this.securePrefs = secureSharedPreferences;
        this.metricUtil = metricUtil;
    }

    @Override
    public void setCookie(String cookie, CookieType type) {
        Intrinsics.checkNotNullParameter(type, "cookieType");
        // Any type not matched by the branches below is dropped without error.
        if (type instanceof CookieType.HeaderCookie) {
            if (Intrinsics.areEqual(type, CookieType.HeaderCookie.RefreshDataHeader.INSTANCE)) {
                this.securePrefs.put("X-Sdk-Refresh-Data", cookie);
            } else if (Intrinsics.areEqual(type, CookieType.HeaderCookie.IdKeyHeader.INSTANCE)) {
                this.securePrefs.put("X-Sdk-Id-Key", cookie);
            }
        } else if (!(type instanceof CookieType.DataCookie)) {
            if (type instanceof CookieType.IdCookie && Intrinsics.areEqual(type, CookieType.IdCookie.Key.INSTANCE)) {
                this.idKey = cookie;
            }
        } else if (Intrinsics.areEqual(type, CookieType.DataCookie.Default.INSTANCE)) {
            // A null cookie, or one for which isBlank() holds, leaves refreshData unchanged instead
            // of overwriting it.
            if (cookie == null || cookie.isBlank()) {
                cookie = null;
            }
            if (cookie == null) {
                cookie = this.refreshData;
            }
            this.refreshData = cookie;
        }
    }

    @Override
    public String getCookieHeader(boolean requestNewData) {
        String refreshDataValue = null;
        String idKeyValue = null;

        // With requestNewData false both persisted values stay null, so only the in-memory values
        // can appear in the header.
        if (requestNewData) {
            refreshDataValue = (String) this.securePrefs.get("X-Sdk-Refresh-Data");
            idKeyValue = (String) this.securePrefs.get("X-Sdk-Id-Key");

            boolean isRefreshDataBlank = refreshDataValue == null || refreshDataValue.isBlank();
            boolean isIdKeyBlank = idKeyValue == null || idKeyValue.isBlank();

            // The failure metric fires only when both stored values are null or blank; one present
            // value is enough to count as a good refresh.
            if (isRefreshDataBlank && isIdKeyBlank) {
                Navigator.NavigateDefaults.navigate$default(
                    this.metricUtil,
                    AuthMetric.ST_GET_FAIL_REFRESH,
                    Screen.AUTH_VIEW,
                    MetricChannel.ST_GET_FAIL,
                    null, null, null, null,
                    120
                );
            } else {
                Navigator.NavigateDefaults.navigate$default(
                    this.metricUtil,
                    AuthMetric.ST_GET_GOOD_REFRESH,
                    Screen.AUTH_VIEW,
                    MetricChannel.ST_GET_GOOD,
                    null, null, null, null,
                    120
                );
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The order here fixes the header order: persisted refresh data, persisted id key,
        // in-memory refresh data, in-memory id key.
        String[] keys = new String[]{refreshDataValue, idKeyValue, this.refreshData, this.idKey};

        Iterable<?> nonEmptyValues = java.util.Arrays.asList(keys);
        ArrayList sourceList = new ArrayList();

        Iterator iterator = nonEmptyValues.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String value = (String) element;
            // Only null and the exact empty string are dropped; a whitespace-only value stays and
            // is joined like any other.
            if (value != null && !Intrinsics.areEqual(value, "")) {
                sourceList.add(element);
            }
        }

        int index = 0;
        for (Object item : sourceList) {
            String strItem = (String) item;
            // A separator follows every item but the last; for example, values "a", null, "b", "c"
            // give "a; b; c".
            if (index != sourceList.size() - 1) {
                stringBuilder.append(strItem);
                stringBuilder.append("; ");
            } else {
                stringBuilder.append(strItem);
            }
            index++;
        }

        String finalString = stringBuilder.toString();
        // An empty list gives "" and a lone value " " gives " "; both come back as null, never as
        // a blank header.
        return !finalString.isBlank() ? finalString : null;
    }

    @Override
    public void clearCookies() {
        this.securePrefs.remove(new String[]{"X-Sdk-Refresh-Data", "X-Sdk-Id-Key"});
    }
}
