/*
 * Forwards order listing, cancellation and refundOrder to the API, and manages order tickets in
 * the local database. Every local ticket query passes OrderStatus2.ALREADY_PAYMENT.value as its
 * argument.
 */
package app.repository

import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderTicketEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import app.error.TimetableApi
import app.order.model.OrderStatus2
import app.storage.PreferencesStore
import io.reactivex.Completable
import io.reactivex.Single

class OrderRepository(
  private val api: TimetableApi,
  private val appPrefs: PreferencesStore,
  private val database: DatabaseRepository
) {

  fun cancelOrder(id: Long): Completable {
    return api.deleteOrder(id)
  }

  fun saveTickets(tickets: List<OrderTicketEntity>) {
    database.orderTicketDao().insertAll(tickets)
  }

  fun getOrders(
    type: String,
    limit: Int?,
    page: Int?,
    sort: String
  ): Single<List<Order>> {
    return api.getOrders(type, limit, page, sort)
  }

  fun insertPaidTickets() {
    database.orderTicketDao().cancelByOrderId(OrderStatus2.ALREADY_PAYMENT.value)
  }

  fun getPaidTickets(): List<OrderTicketEntity> {
    return database.orderTicketDao().getByStatus(OrderStatus2.ALREADY_PAYMENT.value)
  }

  fun deletePaidTickets() {
    database.orderTicketDao().deleteByStatus(OrderStatus2.ALREADY_PAYMENT.value)
  }

  fun getActiveTickets(): List<OrderTicketEntity> {
    // Which tickets count as active is decided by the DAO query that receives the paid status
    // value.
    return database.orderTicketDao().getActiveByStatus(OrderStatus2.ALREADY_PAYMENT.value)
  }

  fun refundOrder(orderId: Long) = api.testMail(orderId)
}
