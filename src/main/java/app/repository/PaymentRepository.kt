/*
 * Wraps the API's payment creation and order lookups for a single order id, returning the API's
 * Single results unchanged. Only getPayment adds logic, choosing a platform value by payment type.
 */
package app.repository

import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderStatus
import io.welleria.android.timetable.data.entity.Payment
import app.error.TimetableApi
import io.reactivex.Single

class PaymentRepository(private val api: TimetableApi) {

  /**
   * For example, paymentTypeId 13 sends "android" as the third argument, while paymentTypeId 5
   * sends null.
   */
  fun getPayment(
    orderId: Long,
    paymentTypeId: Long
  ): Single<Payment> {
    // Payment types 13 and 14 are sent together with the client platform
    return api.createPayment(
      orderId,
      paymentTypeId,
      if (paymentTypeId == 13L || paymentTypeId == 14L) {
        "android"
      } else null
    )
  }

  fun getOrder(orderId: Long): Single<Order> {
    return api.getOrder(orderId)
  }

  fun getOrderStatus(orderId: Long): Single<OrderStatus> {
    return api.getOrderStatus(orderId)
  }
}
