/*
 * Wraps each remote call of PaymentApi in a ContentResponse and reports each request stage through
 * metricUtil.navigate. Each network method has the same shape: report the request, call
 * sPayDataSource, and if isValidResponse passes, turn the body into the model type and return
 * Success. Otherwise it parses the error body, reports the failure with the HTTP code and error
 * code, and maps the error through apiResponseErrorHandler, falling back to ErrorEntity.Unknown.
 * Any Exception thrown inside the try becomes a Failure through networkErrorHandler. SdkStore is
 * shared state: the session id, BNPL plan and card list methods read it before the network and
 * write successes back, both auth methods always write their result, and a failed session status
 * clears the ALL_RESPONSES scope.
 */
package app.payment

import app.payment.ErrorUtilsKt.parseError
import app.payment.ResponseValidationKt.isValidResponse
import logging.Logger
import retrofit2.Response as ApiResponse
import spay.sdk.data.dto.response.DataDtoInterface
import spay.sdk.data.dto.response.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody

/**
 * The two error handlers split failures by where they come from. networkErrorHandler receives any
 * Exception thrown during a call, a check or parsing. apiResponseErrorHandler receives an
 * SPayErrorDto parsed from the error body of a rejected response. sPayDataContract is both a cache
 * and a sink for results, so what some methods return depends on which methods ran earlier.
 */
internal class SPayRepositoryImpl(
    private val sPayDataSource: PaymentApi,
    private val sPayDataContract: SdkStore,
    private val metricUtil: Navigator,
    private val networkErrorHandler: ErrorHandler<Throwable>,
    private val apiResponseErrorHandler: ErrorHandler<SPayErrorDto>,
) : SPayRepository {

    /**
     * Each call goes to the network because no stored value is consulted, and the result is not
     * written to the store.
     */
    override suspend fun getPaymentTokenWithOrderId(
        merchantToken: String,
        body: PaymentTokenWithOrderIdRequestBody
    ): ContentResponse<PaymentTokenResponseBody> {
        // The request action is reported before the try, so it appears even when the call then
        // throws.
        metricUtil.navigate(NewsDao.RQ_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestPaymentTokenByOrderId(merchantToken, body)
            // isValidResponse decides the branch here. getSessionStatus, by contrast, uses
            // isSuccessful alone.
            if (isValidResponse(response)) {
                metricUtil.navigate(NewsDao.RQ_GOOD_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ_GOOD)
                // Here this method reports only the RQ stages. Both RS actions are passed on to
                // parseResponseBody through parseResponse, together with the screen.
                val data: PaymentTokenResponseBody = response.parseResponse(metricUtil, NewsDao.RS_GOOD_PAYMENT_TOKEN, NewsDao.RS_FAIL_PAYMENT_TOKEN, Screen.PAY_VIEW)
                ContentResponse.Success(data)
            } else {
                // parseError may yield null, as the error?. calls show. For an HTTP 500 response
                // with a null parse, the report carries httpCode 500 and errorCode null, and the
                // result is Failure(ErrorEntity.Unknown).
                val error = parseError(response.errorBody())
                metricUtil.navigate(NewsDao.RQ_FAIL_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            // No Exception escapes the method. The mapped error becomes the Failure, and no
            // RQ_FAIL action is reported on this path.
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Follows the same flow as the order-id variant but calls requestPaymentTokenByPurchase, and
     * reports the same actions under PAY_VIEW.
     */
    override suspend fun getPaymentTokenWithPurchase(
        merchantToken: String,
        body: PaymentTokenWithPurchaseRequestBody
    ): ContentResponse<PaymentTokenResponseBody> {
        metricUtil.navigate(NewsDao.RQ_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestPaymentTokenByPurchase(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(NewsDao.RQ_GOOD_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ_GOOD)
                val data: PaymentTokenResponseBody = response.parseResponse(metricUtil, NewsDao.RS_GOOD_PAYMENT_TOKEN, NewsDao.RS_FAIL_PAYMENT_TOKEN, Screen.PAY_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(NewsDao.RQ_FAIL_PAYMENT_TOKEN, Screen.PAY_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Calls submitRequest without a merchant token and reports under AUTH_VIEW. No stored value is
     * checked first.
     */
    override suspend fun getIpAddress(): ContentResponse<String> {
        metricUtil.navigate(AuthMetric.RQ_IP, Screen.AUTH_VIEW, MetricChannel.RQ)
        return try {
            val response = sPayDataSource.submitRequest()
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_IP, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data = response.body()
                // A null or blank body is reported as RS_FAIL but is not treated as a failure, and
                // only the non-blank case carries the HTTP code in its report.
                if (data.isNullOrBlank()) metricUtil.navigate(AuthMetric.RS_FAIL_IP, Screen.AUTH_VIEW, MetricChannel.RS_FAIL)
                else metricUtil.navigate(AuthMetric.RS_GOOD_IP, Screen.AUTH_VIEW, MetricChannel.RS_GOOD, httpCode = response.code())
                // The body is written to the store through setPhone before returning, and this
                // happens for blank bodies as well.
                sPayDataContract.setPhone(data)
                // The explicit return leaves the try early, so the failure code below runs only
                // for responses rejected by isValidResponse.
                return ContentResponse.Success(data)
            }
            // Here the error is mapped before the failure is reported, while the other methods
            // report first. The returned Failure is the same either way.
            val error = parseError(response.errorBody())
            val mappedError = error?.let {  apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
            metricUtil.navigate(AuthMetric.RQ_FAIL_IP, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
            ContentResponse.Failure(mappedError)
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Each call goes to the network to create a payment order, and the result is not stored.
     */
    override suspend fun getPaymentOrder(
        merchantToken: String,
        body: PaymentOrderRequestBody
    ): ContentResponse<PaymentOrderResponseBody> {
        metricUtil.navigate(NewsDao.RQ_PAYMENT_ORDER, Screen.PAY_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.createPaymentOrder(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(NewsDao.RQ_GOOD_PAYMENT_ORDER, Screen.PAY_VIEW, MetricChannel.RQ_GOOD)
                val data: PaymentOrderResponseBody = response.parseResponse(metricUtil, NewsDao.RS_GOOD_PAYMENT_ORDER, NewsDao.RS_FAIL_PAYMENT_ORDER, Screen.PAY_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(NewsDao.RQ_FAIL_PAYMENT_ORDER, Screen.PAY_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * The stored sessionIdResponse is returned whenever it is present, whatever merchantToken and
     * body are passed. A later call with a different purchase therefore gets the earlier result
     * until the store is cleared.
     */
    override suspend fun getSessionIdWithPurchase(
        merchantToken: String,
        body: SessionIdWithPurchaseRequestBody
    ): ContentResponse<SessionIdResponseBody> {
        // This action is reported before the cache check, so a cache hit reports only this request
        // action, with no RQ_GOOD or RS stage.
        metricUtil.navigate(AuthMetric.RQ_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ)
        val cached = sPayDataContract.sessionIdResponse
        if (cached != null) {
            Logger.rlog("Используем кэшированные данные")
            return cached
        }
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestSessionIdByPurchase(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data: SessionIdResponseBody = response.parseResponse(metricUtil, AuthMetric.RS_GOOD_SESSION_ID, AuthMetric.RS_FAIL_SESSION_ID, Screen.AUTH_VIEW)
                // Only a success is stored. A Failure leaves the slot as it was, so with an empty
                // slot the next call reaches the network again.
                sPayDataContract.setSessionResponse(ContentResponse.Success(data))
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * If planResponse is set, the return inside let exits the whole function with the stored
     * value.
     */
    override suspend fun getBnplPayPlan(
        merchantToken: String,
        body: PaymentBnplPlanRequestBody
    ): ContentResponse<PaymentPlanBnplResponseBody> {
        sPayDataContract.planResponse
            ?.let {
                Logger.rlog("Используем кэшированные данные")
                return it
            }
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            // The request action is reported inside the try and after the cache check. A cache hit
            // therefore reports nothing, and an exception thrown by navigate here would be mapped
            // by networkErrorHandler.
            metricUtil.navigate(AuthMetric.RQ_BNPL, Screen.AUTH_VIEW, MetricChannel.RQ)
            val response = sPayDataSource.requestBnplPaymentPlan(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_BNPL, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data: PaymentPlanBnplResponseBody = response.parseResponse(metricUtil, AuthMetric.RS_GOOD_BNPL, AuthMetric.RS_FAIL_BNPL, Screen.AUTH_VIEW)
                // The plan is stored only on success. A failure leaves the stored value unchanged.
                sPayDataContract.setPlansResponse(ContentResponse.Success(data))
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_BNPL, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Authorization always goes to the network. Its outcome, Success or Failure, is then written
     * to the store.
     */
    override suspend fun getAuthWithPurchase(
        merchantToken: String,
        body: AuthWithPurchaseRequestBody
    ): ContentResponse<AuthResponseBody> {
        metricUtil.navigate(AuthMetric.RQ_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        val result: ContentResponse<AuthResponseBody> = try {
            val response = sPayDataSource.authorizeByPurchase(merchantToken, body)
            // ST_SAVE_REFRESH is reported as soon as authorizeByPurchase returns and before the
            // validity check, so it appears for rejected responses too. It is not reported when
            // the call throws.
            metricUtil.navigate(AuthMetric.ST_SAVE_REFRESH, Screen.AUTH_VIEW, MetricChannel.ST_SAVE)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data: AuthResponseBody = response.parseResponse(metricUtil, AuthMetric.RS_GOOD_AUTH, AuthMetric.RS_FAIL_AUTH, Screen.AUTH_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
        // setAuthResponse runs after the try, so a Failure built from a caught exception is stored
        // as well. That overwrites any earlier successful auth response.
        sPayDataContract.setAuthResponse(result)
        return result
    }

    /**
     * Behaves like getAuthWithPurchase but calls authorizeByOrderId. Both methods write the same
     * store slot, so whichever ran last decides the stored auth response.
     */
    override suspend fun getAuthWithOrderId(
        merchantToken: String,
        body: AuthWithOrderIdRequestBody
    ): ContentResponse<AuthResponseBody> {
        metricUtil.navigate(AuthMetric.RQ_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        val result: ContentResponse<AuthResponseBody> = try {
            val response = sPayDataSource.authorizeByOrderId(merchantToken, body)
            metricUtil.navigate(AuthMetric.ST_SAVE_REFRESH, Screen.AUTH_VIEW, MetricChannel.ST_SAVE)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data: AuthResponseBody = response.parseResponse(metricUtil, AuthMetric.RS_GOOD_AUTH, AuthMetric.RS_FAIL_AUTH, Screen.AUTH_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_AUTH, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
        sPayDataContract.setAuthResponse(result)
        return result
    }

    /**
     * Confirms the OTP code over the network on every call and reports under OTP_VIEW. Nothing is
     * stored.
     */
    override suspend fun confirmOtpCode(
        merchantToken: String,
        body: ConfirmOtpRequestBody
    ): ContentResponse<ConfirmOtpResponseBody> {
        metricUtil.navigate(OtpMetric.RQ_CONFIRM_OTP, Screen.OTP_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.confirmOtp(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(OtpMetric.RQ_GOOD_CONFIRM_OTP, Screen.OTP_VIEW, MetricChannel.RQ_GOOD)
                val data: ConfirmOtpResponseBody = response.parseResponse(metricUtil, OtpMetric.RS_GOOD_CONFIRM_OTP, OtpMetric.RS_FAIL_CONFIRM_OTP, Screen.OTP_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(OtpMetric.RQ_FAIL_CONFIRM_OTP, Screen.OTP_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Shares the sessionIdResponse slot with getSessionIdWithPurchase, so a value stored by either
     * variant is returned by both.
     */
    override suspend fun getSessionIdWithOrderId(
        merchantToken: String,
        body: SessionIdWithOrderIdRequestBody
    ): ContentResponse<SessionIdResponseBody> {
        metricUtil.navigate(AuthMetric.RQ_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ)
        val cached = sPayDataContract.sessionIdResponse
        if (cached != null) {
            Logger.rlog("Используем кэшированные данные")
            return cached
        }
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestSessionIdByOrderId(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ_GOOD)
                val data: SessionIdResponseBody = response.parseResponse(metricUtil, AuthMetric.RS_GOOD_SESSION_ID, AuthMetric.RS_FAIL_SESSION_ID, Screen.AUTH_VIEW)
                sPayDataContract.setSessionResponse(ContentResponse.Success(data))
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_SESSION_ID, Screen.AUTH_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Creates the OTP over the network on every call and reports under OTP_VIEW. The result is not
     * stored.
     */
    override suspend fun createOtpSdk(
        merchantToken: String,
        body: CreateOtpSdkRequestBody
    ): ContentResponse<CreateOtpSdkResponseBody> {
        metricUtil.navigate(OtpMetric.RQ_CREATE_OTP, Screen.OTP_VIEW, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.createOtp(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(OtpMetric.RQ_GOOD_CREATE_OTP, Screen.OTP_VIEW, MetricChannel.RQ_GOOD)
                val data: CreateOtpSdkResponseBody = response.parseResponse(metricUtil, OtpMetric.RS_GOOD_CREATE_OTP, OtpMetric.RS_FAIL_CREATE_OTP, Screen.OTP_VIEW)
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(OtpMetric.RQ_FAIL_CREATE_OTP, Screen.OTP_VIEW, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Checks the stored card list before reporting anything. Which screen and which action family
     * it reports under depends on priorityCardOnly.
     */
    override suspend fun getListOfCardsWithOrderId(
        merchantToken: String,
        body: ListOfCardsWithOrderIdRequestBody
    ): ContentResponse<ListOfCardsResponseBody> {
        val cached = sPayDataContract.cardsResponse
        // A cached list with exactly one card is not reused when priorityCardOnly is false
        val isCacheCppr = cached?.data?.paymentToolInfo
            ?.let { it.size == 1 && body.priorityCardOnly == false}
            ?: false
        // Example: a stored list with one card and priorityCardOnly false makes isCacheCppr true,
        // so the network is called. Two cards, or one card with priorityCardOnly true or null,
        // return the stored value. A null paymentToolInfo or no stored list falls back to false
        // through ?:.
        if (cached != null && !isCacheCppr) {
            Logger.rlog("Используем кэшированные данные")
            return cached
        }
        // A null priorityCardOnly counts as false and selects PAY_VIEW with the NewsDao actions.
        // True selects AUTH_VIEW with the AuthMetric actions.
        val onAuth = body.priorityCardOnly ?: false
        val screen = if (onAuth) Screen.AUTH_VIEW else Screen.PAY_VIEW
        if (onAuth) metricUtil.navigate(AuthMetric.RQ_LIST_CARDS,  screen, MetricChannel.RQ)
        else metricUtil.navigate(NewsDao.RQ_LIST_CARDS,  screen, MetricChannel.RQ)
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestCardsByOrderId(merchantToken, body)
            if (isValidResponse(response)) {
                if (onAuth) metricUtil.navigate(AuthMetric.RQ_GOOD_LIST_CARDS,  screen, MetricChannel.RQ_GOOD)
                else metricUtil.navigate(NewsDao.RQ_GOOD_LIST_CARDS,  screen, MetricChannel.RQ_GOOD)
                val data: ListOfCardsResponseBody = response.parseResponse(
                    metricUtil = metricUtil,
                    successAction = if (onAuth) AuthMetric.RS_GOOD_LIST_CARDS else NewsDao.RS_GOOD_LIST_CARDS,
                    failAction = if (onAuth) AuthMetric.RS_FAIL_LIST_CARDS else NewsDao.RS_FAIL_LIST_CARDS,
                    view = screen
                )
                // A fresh success replaces the stored list, including a one-card list that caused
                // this refetch.
                sPayDataContract.setCardsResponse(ContentResponse.Success(data))
                ContentResponse.Success(data)
            } else {
                val error = parseError(response.errorBody())
                if (onAuth) metricUtil.navigate(AuthMetric.RQ_FAIL_LIST_CARDS,  screen, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                else metricUtil.navigate(NewsDao.RQ_FAIL_LIST_CARDS,  screen, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /** The session status of the flow's own session (merchant token and session id from the store). */
    override suspend fun fetchContent(returnUrl: String, failUrl: String): ContentResponse<Unit> =
        getSessionStatus(sPayDataContract.merchantToken.orEmpty(), sPayDataContract.sessionIdBody?.sessionId.orEmpty())

    /**
     * Calls sPayDataSource.removeCard with the merchant token and session id. It returns a
     * data-less Success when the HTTP response is successful.
     */
    override suspend fun getSessionStatus(
        merchantToken: String,
        sessionId: String
    ): ContentResponse<Unit> {
        return try {
            val response = sPayDataSource.removeCard(merchantToken, sessionId)
            // The outcome depends only on isSuccessful, not on isValidResponse. No metrics are sent
            // on any path.
            if (response.isSuccessful) {
                ContentResponse.Success()
            } else {
                // The ALL_RESPONSES scope is cleared only for a non-successful response, and
                // before the error is parsed. A thrown exception leaves the store untouched.
                sPayDataContract.clearData(SdkStore.ClearScope.ALL_RESPONSES)
                val error = parseError(response.errorBody())
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * The purchase variant reports its request before the cache check. It always uses the
     * AuthMetric actions, and only the screen follows priorityCardOnly, where null counts as
     * false.
     */
    override suspend fun getListOfCardsWithPurchase(
        merchantToken: String,
        body: ListOfCardsWithPurchaseRequestBody
    ): ContentResponse<ListOfCardsResponseBody> {
        val screen =
            if (body.priorityCardOnly?:false) Screen.AUTH_VIEW
            else Screen.PAY_VIEW
        metricUtil.navigate(AuthMetric.RQ_LIST_CARDS, screen, MetricChannel.RQ)
        // Any stored list is returned here, including a one-card list. priorityCardOnly is not
        // checked for reuse as it is in the order-id variant.
        sPayDataContract.cardsResponse?.let {
            Logger.rlog("Используем кэшированные данные")
            return it
        }
        Logger.rlog("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val response = sPayDataSource.requestCardsByPurchase(merchantToken, body)
            if (isValidResponse(response)) {
                metricUtil.navigate(AuthMetric.RQ_GOOD_LIST_CARDS, screen, MetricChannel.RQ_GOOD)
                // The body is read directly instead of through parseResponse, so no RS action is
                // reported. A null body makes the !! throw, and the catch below turns that into a
                // Failure through networkErrorHandler.
                val data: ListOfCardsResponseBodyDto = response.body()!!
                // toModel turns the DTO into the model, and that model is what is stored and
                // returned.
                val payload = data.toModel()
                sPayDataContract.setCardsResponse(ContentResponse.Success(payload))
                ContentResponse.Success(payload)
            } else {
                val error = parseError(response.errorBody())
                metricUtil.navigate(AuthMetric.RQ_FAIL_LIST_CARDS, screen, MetricChannel.RQ_FAIL, httpCode = response.code(), errorCode = error?.errorCode)
                val failure = error?.let { apiResponseErrorHandler.handle(it) } ?: ErrorEntity.Unknown
                ContentResponse.Failure(failure)
            }
        } catch (throwable: Exception) {
            ContentResponse.Failure(networkErrorHandler.handle(throwable))
        }
    }

    /**
     * Passes the receiving response, with the two actions and the screen, to parseResponseBody and
     * returns V, the model type that T declares through DataDtoInterface<V>. The metricUtil
     * parameter shadows the field of the same name, and the callers here pass that field.
     */
    fun <T : DataDtoInterface<V>, V> ApiResponse<T>.parseResponse(
        metricUtil: Navigator,
        successAction: Labeled,
        failAction: Labeled,
        view: Screen
    ): V = parseResponseBody(this, metricUtil, successAction, failAction, view)

}
