package app.payment;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class ErrorUtilsKt {
    /**
     * A null body gives null, because Gson.fromJson returns null for null JSON.
     */
    public static final SPayErrorDto parseError(ResponseBody refResponseBody) {
        return new Gson().fromJson(refResponseBody != null ? refResponseBody.charStream() : null,
                SPayErrorDto.class);
    }
}
