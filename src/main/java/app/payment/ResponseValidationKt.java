/*
 * Treats a Retrofit response as valid only when it is successful, has a non-null body and has no
 * error body.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseValidationKt {
    public static final <T> boolean isValidResponse(retrofit2.Response<T> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "<this>");
        return apiResponse.isSuccessful() && apiResponse.body() != null && apiResponse.errorBody() == null;
    }
}
