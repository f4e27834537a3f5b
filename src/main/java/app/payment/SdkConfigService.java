/*
 * A service whose fetchConfig takes a Kotlin continuation and yields the SDK configuration wrapped
 * in a ContentResponse.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.SPaySdkConfig;

public interface SdkConfigService {
    Object fetchConfig(Continuation<? super ContentResponse<SPaySdkConfig>> continuation);
}
