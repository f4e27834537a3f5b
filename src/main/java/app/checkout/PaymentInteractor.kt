/*
 * Handles the payment side of an order through the payment repository: it builds the payment URL,
 * fetches the order and polls its status until that status is final. Polling relies on
 * statusSubject. Every non-final status is pushed into it, and the repeat handler only
 * resubscribes, two seconds later, once the subject holds a value. The subject lives as long as
 * the instance and is shared by all polls. Created order ids are passed to a separate store.
 */
package app.checkout

import android.net.Uri
import app.repository.CreatedOrdersStore
import app.repository.PaymentRepository
import app.error.Result
import app.share.singleSchedulers
import app.share.singleToMaybe
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderStatus
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers as Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject

class PaymentInteractor(
    private val paymentRepository: PaymentRepository,
    private val analyticsRepository: CreatedOrdersStore
) {

    /**
     * This keeps the latest non-final status, and once set it stays set for later polls on this
     * instance.
     */
    private val statusSubject = BehaviorSubject.create<OrderStatus>()

    /**
     * Unless withoutBackURL is set, "&backUrl=" and the encoded return address are appended; the
     * "&" assumes the URL already has a query. Uri.encode turns the address's colons and slashes
     * into %3A and %2F.
     */
    fun createPaymentResponse(orderId: Long, paymentTypeId: Long, withoutBackURL: Boolean): Single<Result<PaymentResponse>> =
            paymentRepository.getPayment(orderId, paymentTypeId)
                    .map { payment ->
                        PaymentResponse(
                                if (withoutBackURL)
                                    payment.paymentUrl
                                else
                                    StringBuilder(payment.paymentUrl).append("&").append("backUrl").append("=")
                                            .append(Uri.encode("https://app-return.example/")).toString(),
                                payment.backUrl
                        )
                    }.compose(singleToMaybe())
                    .compose(singleSchedulers())

    /**
     * Subscription happens on the io scheduler.
     */
    fun getOrder(orderId: Long): Single<Order> = paymentRepository.getOrder(orderId).subscribeOn(Schedulers.io())

    /**
     * Each completed status request makes repeatHandler emit. withLatestFrom passes it on only
     * after statusSubject has a value, which the map step provides for a non-final status. The
     * request is then repeated after a 2-second delay. firstOrError takes the first final status
     * and stops the repeats, while a failing request ends the Single with its error.
     */
    fun getOrderStatusById(orderId: Long): Single<OrderStatus> =
            paymentRepository.getOrderStatus(orderId)
                    .toObservable()
                    .repeatWhen { repeatHandler -> // resend order status after 2 seconds if status isn't final
                        repeatHandler
                                .withLatestFrom(
                                        statusSubject,
                                        BiFunction<Any, OrderStatus, Any> { result, _ -> result }
                                )
                                .delay(2, TimeUnit.SECONDS)
                    }.map { s ->
                        if (!s.isFinal) {
                            statusSubject.onNext(s)
                        }
                        s
                    }
                    .filter { s -> s.isFinal }
                    .firstOrError()
                    .subscribeOn(Schedulers.io())

    /**
     * The order id is only recorded in the created-orders store.
     */
    fun trackOrder(orderId: String) {
        analyticsRepository.addCreatedOrder(orderId)
    }

    data class PaymentResponse(val payUrl: String, val backUrl: String?)

    companion object
}
