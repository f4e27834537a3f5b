/*
 * Turns order tickets into list items for the ticket tabs, read either from the local cache or
 * from the order API, and sends cancel and refund requests. Both load paths convert tickets with
 * OrderTicketMapper2, mark each one checked when a barcode is stored for its order id, and then
 * group them into display items by tab. The network path also rewrites the cache and, for the
 * non-active tab, clears stored activation data. pendingIds is a copy of the created-order ids
 * taken once at construction, and each network load reports and removes any id it finds, both in
 * memory and in the store.
 */
package app.checkout

import app.analytics.TicketAnalyticsReporter
import app.mapper.LocalStationMapper
import app.mapper.OrderTicketMapper
import app.mapper.OrderTicketMapper2
import app.model2.EmptyMessageView
import app.model2.Ticket2
import app.order.model.OrderStatus2
import app.order.model.TicketsTab
import app.repository.CreatedOrdersStore
import app.repository.OrderRepository
import app.repository.StationDictionaryRepository
import app.repository.TicketRepository
import app.share.completableSchedulers
import app.share.singleSchedulers
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.OrderTicket
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class TicketLoader(
    private val ticketsRepository: OrderRepository,
    private val stationsRepository: StationDictionaryRepository,
    private val ticketActivateRepository: TicketRepository,
    private val analyticsRepository: CreatedOrdersStore,
    private val analyticsManager: TicketAnalyticsReporter
) {
    private var orderTicketMapper: OrderTicketMapper2 = OrderTicketMapper2()

    /**
     * This is a copy made by toMutableSet, so ids added to the store after construction are not
     * seen by this instance.
     */
    private val pendingIds = analyticsRepository.getCreatedOrders().toMutableSet()

    /**
     * OTHER yields plain summaries. Any other tab lists paid tickets as details, oldest orderDate
     * first. Then, only when pending-payment tickets exist, it adds an EmptyMessageView divider
     * followed by their cards. Tickets that are neither paid nor pending are dropped. For example,
     * paid A (date 2), paid B (date 1) and pending C give [B, A, divider, C].
     */
    private fun mapToItems(
        type: TicketsTab,
        tickets: List<OrderTicket>
    ): List<Ticket2> {
        if (type == TicketsTab.OTHER) {
            return orderTicketMapper.toSummaries(tickets)
        }
        val items = mutableListOf<Ticket2>()

        val bought = tickets.filter { it.isAlreadyPaid }.map { orderTicketMapper.toDetails(it) }
        items.addAll(bought.sortedBy { it.orderDate })

        val pending =
            tickets.filter { it.paymentStatus == OrderStatus2.PENDING_PAYMENT.value }
                .map { orderTicketMapper.toCard(it) }
        if (pending.isNotEmpty()) {
            items.add(
                EmptyMessageView()
            )
            items.addAll(pending.sortedBy { it.orderDate })
        }

        return items
    }

    private fun buildItems(
        type: TicketsTab
    ): SingleTransformer<List<OrderTicket>, List<Ticket2>> {
        return SingleTransformer { single ->
            single.map {
                mapToItems(
                    type,
                    it
                )
            }
        }
    }

    /**
     * Sets isChecked on each ticket in place as the list passes through, so the same objects reach
     * buildItems already marked.
     */
    private fun enrichTickets(): SingleTransformer<List<OrderTicket>, List<OrderTicket>> {
        return SingleTransformer { upstream ->
            upstream.doOnSuccess {
                it.forEach { order ->
                    order.isChecked =
                        ticketActivateRepository.hasBarcode(ticketId = order.orderId.toString())
                }
            }
        }
    }

    /**
     * Cancel and refund (sendReturn) both pass the repository Completable through, adding only
     * completableSchedulers.
     */
    fun deleteTicket(id: Long): Completable {
        return ticketsRepository
            .cancelOrder(id)
            .compose(completableSchedulers())
    }

    fun loadStationPair(
        fromStationId: Long,
        toStationId: Long
    ): Single<Pair<LocalStation, LocalStation>> {
        // A missing station makes the !! below throw, which the Single delivers as an error
        // instead of a pair.
        return Single.fromCallable {
            return@fromCallable Pair(
                stationsRepository.getStation(fromStationId),
                stationsRepository.getStation(toStationId)
            )
        }
            .map {
                return@map Pair(
                    LocalStationMapper().map(it.first!!),
                    LocalStationMapper().map(it.second!!)
                )
            }
            .compose(
                singleSchedulers()
            )
    }

    fun loadFromCache(type: TicketsTab): Single<List<Ticket2>> {
        return Single
            .fromCallable {
                // ACTIVE reads the paid-tickets cache; any other tab reads the rest.
                if (type == TicketsTab.ACTIVE) ticketsRepository.getPaidTickets() else ticketsRepository.getActiveTickets()
            }
            .map {
                orderTicketMapper.convertList(it)
            }
            .compose(enrichTickets())
            .compose(buildItems(type))
            .compose(singleSchedulers())
    }

    fun loadTicketsFromNetwork(type: TicketsTab, limit: Int = 10, page: Int = 0): Single<List<Ticket2>> {
        // Deferred so the tab choice and the request are made anew on each subscription; limit and
        // page reach only the OTHER-tab request.
        return Single.defer {
                if (type == TicketsTab.ACTIVE) loadActiveTickets() else loadOtherTickets(limit, page)
            }
            .doOnSuccess {
                // Matching is on the expiresAt string. Each found id is reported once and dropped
                // from both the store and pendingIds, so later loads skip it.
                it.forEach { order ->
                    if (pendingIds.contains(order.expiresAt.toString())) {
                        analyticsManager.reportTicketDelivery(order.expiresAt.toString())
                        analyticsRepository.removeCreatedOrder(order.expiresAt.toString())
                        pendingIds.remove(order.expiresAt.toString())
                    }
                }
            }
            .compose(buildItems(type))
            .compose(singleSchedulers())
    }

    fun sendReturn(orderId: Long): Completable {
        return ticketsRepository
            .refundOrder(orderId)
            .compose(completableSchedulers())
    }

    private fun loadActiveTickets(): Single<List<OrderTicket>> {
        // limit and page are null, so the whole active list is requested in one call.
        return ticketsRepository
            .getOrders(type = TicketsTab.ACTIVE.type, limit = null, page = null, sort = "des")
            .map { OrderTicketMapper().mapList(it) }
            .doOnSuccess {
                // The paid-ticket cache is cleared before the fresh list is saved, so it holds
                // only this response. Saving happens before convertList, on the OrderTicketMapper
                // output.
                ticketsRepository.deletePaidTickets()
                ticketsRepository.saveTickets(it)
            }
            .map {
                orderTicketMapper.convertList(it)
            }
            .compose(enrichTickets())
            .compose(singleSchedulers())
    }

    private fun loadOtherTickets(limit: Int, page: Int): Single<List<OrderTicket>> {
        return ticketsRepository
            .getOrders(type = TicketsTab.OTHER.type, limit = limit, page = page, sort = "des")
            .map { OrderTicketMapper().mapList(it) }
            .map { it.filter { it.deleted != true } }
            .doOnSuccess {
                // Only page 0 replaces the cached tickets, so the cache never holds later pages.
                // insertPaidTickets clears all but the paid ones, which the Active tab's cache keeps.
                if (page == 0) {
                    ticketsRepository.insertPaidTickets()
                    ticketsRepository.saveTickets(it)
                }
            }
            .map {
                orderTicketMapper.convertList(it)
            }
            .doOnSuccess {
                // Every ticket on the loaded page loses its stored activation timestamp and its
                // two values; for order id 42 the keys are "42" and "42count".
                it.forEach { order ->
                    ticketActivateRepository.removeTimestamp(id = order.orderId.toString())
                    ticketActivateRepository.removeValue(key = order.orderId.toString())
                    ticketActivateRepository.removeValue(key = order.orderId.toString() + "count")
                }
            }
            .compose(singleSchedulers())
    }

}
