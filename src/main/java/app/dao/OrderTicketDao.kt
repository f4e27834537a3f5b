/*
 * Declares storage for order ticket entities selected by a status string: bulk insert, listing,
 * active listing, deletion, plus cancelling by order id.
 */
package app.dao

import io.welleria.android.timetable.data.entity.OrderTicketEntity

interface OrderTicketDao {
    fun insertAll(entities: List<OrderTicketEntity>)

    fun getByStatus(status: String): List<OrderTicketEntity>

    fun deleteByStatus(status: String)

    fun cancelByOrderId(orderId: String)

    fun getActiveByStatus(status: String): List<OrderTicketEntity>
}
