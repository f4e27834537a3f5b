/*
 * Wraps BenefitRepository calls for creating orders, applying or cancelling benefits and paying
 * through Google Pay or Samsung Pay. Each method composes the repository stream with the shared
 * schedulers. Methods that return a Result pass through singleToMaybe first, and their return
 * types show the outcome as a Single of Result. fetchOrder uses BenefitsUseCase to choose between
 * the order it was given and one reloaded through PaymentInteractor. logEvent stores created order
 * IDs in CreatedOrdersStore.
 */
package app.checkout

import io.welleria.android.timetable.data.entity.BenefitPaymentResponse
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.GooglePayInfo
import io.welleria.android.timetable.data.entity.GooglePayPaymentRequest
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.data.entity.SamsungPayPaymentRequest
import io.welleria.android.timetable.data.entity.ServerLog
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import android.util.Base64
import app.error.Result
import app.mapper.BenefitOrderRequestMapper
import app.mapper.OrderRequestMapper
import app.repository.BenefitRepository
import app.repository.CreatedOrdersStore
import app.share.completableSchedulers
import app.share.singleToMaybe
import app.share.singleSchedulers
import java.math.BigDecimal
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Single

class OrderPaymentUseCase(
    private val methodsRepository: BenefitRepository,
    private val analyticsRepository: CreatedOrdersStore,
    private val paymentUseCase: PaymentInteractor,
    private val benefitUseCase: BenefitsUseCase
) {
    fun payBenefit(orderId: Long, exemptionId: String, paymentTypeId: Long): Completable {
        return methodsRepository.applyBenefit(orderId, exemptionId, paymentTypeId)
            .compose(completableSchedulers())
    }

    /**
     * The cancel must complete first; if it errors, neither branch runs. If benefit data is
     * loaded, the given order is emitted unchanged; otherwise the order is loaded again by ID.
     */
    fun fetchOrder(order: Order): Single<Order> {
        val orderId = order.id

        return if (benefitUseCase.isDataLoaded()) {
            methodsRepository.cancelBenefitOrder(orderId)
                .andThen(Single.just(order))
                .compose(singleSchedulers())
        } else {
            methodsRepository.cancelBenefitOrder(orderId)
                .andThen(paymentUseCase.getOrder(orderId))
                .compose(singleSchedulers())
        }
    }

    fun createBenefitOrder(
        creatingOrderModel: CreatingOrderModel,
        benefit: BenefitsResponse,
        beneficiaryOrderId: Long?
    ): Single<Order> {
        // A new mapper is built on each call and turns the model, benefit and optional beneficiary
        // order ID into the request body.
        return methodsRepository.createBenefitOrder(
            BenefitOrderRequestMapper().toBenefitOrderRequest(creatingOrderModel, benefit, beneficiaryOrderId)
        ).compose(singleSchedulers())
    }

    fun fetchBenefitPayment(orderId: Long, exemptionId: String): Single<BenefitPaymentResponse> {
        return methodsRepository.getBenefitPayment(orderId, exemptionId)
            .compose(singleSchedulers())
    }

    fun payWithGooglePay(orderId: Long, token: ByteArray): Single<Result<ResponseBody>> {
        // NO_WRAP keeps the Base64 text on one line; for example, a 3-byte token becomes 4
        // characters.
        return methodsRepository.payWithGooglePay(orderId, GooglePayPaymentRequest(String(Base64.encode(token, Base64.NO_WRAP))))
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    fun createPaymentOrder(creatingOrderModel: CreatingOrderModel): Single<Result<Order>> {
        return methodsRepository.createOrder(OrderRequestMapper().toOrderRequest(creatingOrderModel))
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    fun payWithSamsungPay(orderId: Long, token: String): Single<Result<ResponseBody>> {
        // fromCallable delays the JSON parsing until subscription, so a malformed token reaches
        // the subscriber as a stream error instead of being thrown by this method.
        return Single.fromCallable { extract3dsData(token) }
            .flatMap { data: String -> methodsRepository.payWithSamsungPay(orderId, SamsungPayPaymentRequest(data)) }
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    fun getGooglePayInfo(orderId: Long, totalPrice: BigDecimal): Single<Result<GooglePayInfo>> {
        // The caller's totalPrice replaces the field on the returned info before it is wrapped.
        return methodsRepository.getGooglePayInfo(orderId)
            .doOnSuccess { it.totalPrice = totalPrice }
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    fun getSamsungPayInfo(orderId: Long, totalPrice: BigDecimal): Single<Result<SamsungPayInfo>> {
        return methodsRepository.getSamsungPayInfo(orderId)
            .doOnSuccess {
                // Both fields are overwritten with the caller's values; the price becomes a
                // Double, for example 1234.50 becomes 1234.5.
                it.orderId = orderId
                it.price = totalPrice.toDouble()
            }
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    fun logEvent(orderId: String) {
        // This runs synchronously on the calling thread, with no scheduler.
        analyticsRepository.addCreatedOrder(orderId)
    }

    fun sendServerLog(log: ServerLog): Completable {
        // ignoreElement drops the emitted value, so callers see only completion or a stream error.
        return methodsRepository.sendServerLog(log)
            .compose(singleToMaybe())
            .compose(singleSchedulers())
            .ignoreElement()
    }

    /**
     * Expects a token shaped like {"3DS": {"data": "..."}}; a missing object or key throws
     * JSONException.
     */
    private fun extract3dsData(token: String): String {
        return JSONObject(token)
            .getJSONObject("3DS")
            .getString("data")
    }
}
