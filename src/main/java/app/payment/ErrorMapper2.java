/*
 * Maps a failure Throwable to an ErrorEntity singleton: an unknown host means no internet, a
 * socket timeout means a time-out, HTTP errors are split by status code, and anything else is
 * Unknown.
 */
package app.payment;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import spay.sdk.domain.model.response.ErrorEntity;

public final class ErrorMapper2 implements ErrorHandler {
   @Override
   public final ErrorEntity handle(Object o) {
      // A non-Throwable argument throws ClassCastException here and a null one fails the next
      // check, so callers must pass a real error.
      Throwable error = (Throwable)o;
      Intrinsics.checkNotNullParameter(error, "error");
      ErrorEntity entity;
      if (error instanceof UnknownHostException) {
         entity = ErrorEntity.NoInternet.INSTANCE;
      } else if (error instanceof SocketTimeoutException) {
         entity = ErrorEntity.TimeOut.INSTANCE;
      } else if (error instanceof HttpException) {
         // Only 400, 401, 404 and 503 get their own entity; any other code, say 500, reaches
         // default and yields Unknown.
         switch (((HttpException)error).code()) {
            case 400:
               entity = ErrorEntity.BadRequest.INSTANCE;
               break;
            default:
               entity = ErrorEntity.Unknown.INSTANCE;
               break;
            case 401:
               entity = ErrorEntity.Unauthorized.INSTANCE;
               break;
            case 404:
               entity = ErrorEntity.NotFound.INSTANCE;
               break;
            case 503:
               entity = ErrorEntity.ServiceUnavailable.INSTANCE;
         }
      } else {
         entity = ErrorEntity.Unknown.INSTANCE;
      }

      return entity;
   }
}
