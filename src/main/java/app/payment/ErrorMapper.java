/*
 * Converts an SPay error DTO into a domain ErrorEntity: Unknown when neither a code nor a
 * description is present, otherwise an ApiError holding both.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.domain.model.response.ErrorEntity;

public final class ErrorMapper implements ErrorHandler {
    // Unknown only when both code and description are missing.
    @Override
    public final ErrorEntity handle(Object obj) {
        // The cast requires an SPayErrorDto; any other argument throws ClassCastException before
        // the null check runs.
        SPayErrorDto sPayErrorDto = (SPayErrorDto) obj;
        Intrinsics.checkNotNullParameter(sPayErrorDto, "error");
        String errorCode = sPayErrorDto.getErrorCode();
        if (errorCode == null || errorCode.length() == 0) {
            String description = sPayErrorDto.getDescription();
            if (description == null || description.length() == 0) {
                return ErrorEntity.Unknown.INSTANCE;
            }
        }
        // Past the check at least one field is non-empty, yet both must be non-null here because
        // checkNotNull throws on either; an empty code "" with description "x" passes and yields
        // ApiError("", "x").
        String apiErrorCode = sPayErrorDto.getErrorCode();
        Intrinsics.checkNotNull(apiErrorCode);
        String apiDescription = sPayErrorDto.getDescription();
        Intrinsics.checkNotNull(apiDescription);
        return new ErrorEntity.ApiError(apiErrorCode, apiDescription);
    }
}
