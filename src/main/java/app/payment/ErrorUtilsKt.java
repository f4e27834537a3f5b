/*
 * Decodes an OkHttp error response body into an SPayErrorDto with Gson.
 */
package app.payment;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class ErrorUtilsKt {
    /**
     * A null body gives null.
     */
    public static final SPayErrorDto parseError(ResponseBody refResponseBody) {
        if (refResponseBody == null) {
            return null;
        }
        // Reads the body through its character stream, which consumes it, so the body cannot be
        // read again afterwards.
        return new Gson().fromJson(refResponseBody.charStream(),
                SPayErrorDto.class);
    }
}
