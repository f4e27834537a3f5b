package app.payment;

import com.google.gson.Gson;

import nm.e0_2;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class ErrorUtilsKt {
    /**
     * A null body gives null, because Gson.fromJson returns null for null JSON.
     */
    public static final SPayErrorDto parseError(e0_2 refResponseBody) {
        return new Gson().fromJson(refResponseBody != null ? refResponseBody.b() : null,
                SPayErrorDto.class);
    }
}
