/*
 * Holds the state of one order-return flow and sends return, refund and order requests to two
 * APIs. The calls must come in order. loadOrder stores the numeric order id, and the caller passes
 * the loaded OrderInfo to setOrderInfo, which builds the ticket list and the refundable flag.
 * setTicketIds must run before requestReturnAmount, which stores the document number for
 * requestAutoReturn. refund uses only the stored order id and ticket ids. Until setOrderInfo is
 * called, the empty default OrderInfo makes the item id fall back to 0.
 */
package app.repository

import app.error.ReservationApi
import app.error.TimetableApi
import app.express2.ExpressTicketViewData
import app.share.PriceFormatter
import io.welleria.android.timetable.data.entity.AutoReturnRequest
import io.welleria.android.timetable.data.entity.OrderInfo
import io.welleria.android.timetable.data.entity.OrderInfoRequest
import io.welleria.android.timetable.data.entity.OrderRefundRequest
import io.welleria.android.timetable.data.entity.ReturnAmountRequest
import io.welleria.android.timetable.data.entity.ReturnAmountResponse
import okhttp3.ResponseBody
import rail.ticket.DocumentType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Хранит mutable-состояние сценария возврата: [orderInfo], [ticketIds],
 * [refundPrice] и флаг [refundable].
 */
class OrderReturnState(
    private val api: TimetableApi,
    private val expressApi: ReservationApi
) {

    companion object {
    }

    /**
     * Set only by loadOrder and read by refund; it stays 0 if refund is called before any order is
     * loaded.
     */
    private var orderId: Int = 0
    private var orderInfo: OrderInfo = OrderInfo()
    private var docNumber: String = ""
    /**
     * Rebuilt by setOrderInfo from orderInfo, so the list always matches the last OrderInfo passed
     * in.
     */
    private var ticketItems: List<ExpressTicketViewData> = emptyList()
    private var ticketIds: List<Int> = emptyList()
    private var refundPrice: BigDecimal = BigDecimal.ZERO
    private var refundable: Boolean = true

    private val priceFormat: DecimalFormat = PriceFormatter.formatter

    /**
     * Преобразует пассажиров заказа в список [ExpressTicketViewData] для экрана возврата.
     * Сбрасывает [refundable] в `false` и пропускает пассажира, если статус бланка равен 5
     * либо сумма равна нулю и ни у одного пассажира нет СНИЛС в льготе ПФР.
     */
    private fun buildTicketItems(orderInfo: OrderInfo): List<ExpressTicketViewData> {
        // Reset on every rebuild so the flag reflects only the current order; any one excluded
        // passenger turns it false.
        refundable = true
        val list = ArrayList<ExpressTicketViewData>()
        orderInfo.orderCustomers?.forEachIndexed { index, customer ->
            var amount = BigDecimal.ZERO
            val customerId = customer.orderCustomerId
            var orderBlankId = 0
            var places = 0
            var blankStatus = 0

            // Only the first order item is read, so passengers of other items get amount 0, place
            // 0 and blank id 0.
            val orderItem = orderInfo.orderItems?.firstOrNull()
            // If more than one item customer matches the id, the last match wins.
            orderItem?.orderItemCustomers?.forEach { itemCustomer ->
                if (customerId == itemCustomer?.orderCustomerId) {
                    orderBlankId = itemCustomer?.orderItemBlankId ?: 0
                    // A missing or non-numeric places value becomes 0.
                    places = itemCustomer?.places?.toIntOrNull() ?: 0
                    amount = itemCustomer?.amount ?: BigDecimal.ZERO
                }
            }
            orderItem?.orderItemBlanks?.forEach { blank ->
                val blankId = blank?.orderItemBlankId
                if (blank != null && blankId != null && orderBlankId == blankId) {
                    // The status is read only from the blank whose id matches the passenger's
                    // blank; a non-numeric status counts as 0.
                    blankStatus = blank.blankStatus?.toIntOrNull() ?: 0
                }
            }

            // For example, a passenger with amount 0 is excluded only when no customer in the
            // whole order has a non-empty SNILS; if even one does, zero-amount passengers stay in
            // the list.
            val cantRefund = blankStatus == 5
                    || (amount.signum() == 0 && orderInfo.orderCustomers?.none { it.pfrExemption?.snilsNumber?.isNotEmpty() == true } == true)

            if (cantRefund) {
                refundable = false
            } else {
                list.add(
                    ExpressTicketViewData(
                        lastName = customer.lastName ?: "",
                        firstName = customer.firstName ?: "",
                        midName = customer.middleName ?: "",
                        docType = DocumentType.findByDocNumber(customer.documentType),
                        docValue = customer.documentNumber ?: "",
                        isSelected = false,
                        isChildType = false,
                        blankId = orderBlankId,
                        trainNumber = orderItem?.trainNumber ?: "",
                        carNumber = orderItem?.carNumber ?: "",
                        place = places,
                        price = priceFormat.format(amount),
                        pfrExemption = customer.pfrExemption?.let {
                            // The exemption is copied only when the customer has one; otherwise
                            // the field is null.
                            ExpressTicketViewData.PfrExemption(it.snilsNumber, it.isAccompanying)
                        }
                    )
                )
            }
        }
        return list
    }

    // --- Получение данных для ответа UI-слою ---

    fun getTicketItems(): List<ExpressTicketViewData> {
        return ticketItems
    }

    fun formatRefundPrice(): String {
        // Formats with the shared PriceFormatter instance, the same format used for the ticket
        // prices.
        return priceFormat.format(refundPrice)
    }

    fun isRefundable(): Boolean {
        return refundable
    }

    // --- Запросы к API ---

    /**
     * Загружает данные заказа по ID и запоминает [orderId] для последующего [refund].
     */
    fun loadOrder(orderId: String): Single<OrderInfo> {
        // A non-numeric id throws NumberFormatException here, before any request is built, and the
        // stored orderId is left unchanged.
        this.orderId = orderId.toInt()
        return expressApi.getOrderInfo(OrderInfoRequest(orderId.toInt(), ""))
    }

    /**
     * Запрашивает сумму возврата для выбранных билетов по документу [docNumber].
     * Сохраняет [docNumber] для последующего [requestAutoReturn].
     */
    fun requestReturnAmount(docNumber: String): Single<ReturnAmountResponse> {
        // Stored before the request is sent, so requestAutoReturn reuses it even if this request
        // fails.
        this.docNumber = docNumber
        val orderItem = orderInfo.orderItems?.firstOrNull()
        // Falls back to 0 when the order has no items or setOrderInfo has not been called yet.
        val itemId = orderItem?.orderItemId ?: 0
        val request = ReturnAmountRequest(
            ReturnAmountRequest.ServiceReturnAmountRequest(
                ticketIds, docNumber, itemId, "Return"
            )
        )
        return expressApi.getReturnAmount(request)
    }

    /** Оформляет возврат билетов из [ticketIds] по заказу [orderId]. */
    fun refund(): Completable {
        // Ticket ids are sent as strings, in the order setTicketIds received them.
        val tickets = ticketIds.map { OrderRefundRequest.Ticket(it.toString()) }
        return api.refundOrder(OrderRefundRequest(tickets, orderId.toString(), "SevenThous"))
    }

    fun cancelOrder(orderId: Long): Completable {
        return api.testMail(orderId)
    }

    /**
     * Запрашивает автоматический возврат выбранных [ticketIds] по сохранённому [docNumber].
     */
    fun requestAutoReturn(): Single<ReturnAmountResponse> {
        val orderItem = orderInfo.orderItems?.firstOrNull()
        val itemId = orderItem?.orderItemId ?: 0
        val request = AutoReturnRequest(
            AutoReturnRequest.ServiceAutoReturnRequest(
                ticketIds, docNumber, itemId, "Return"
            )
        )
        return expressApi.autoReturn(request)
    }

    fun confirmOrder(orderId: String, token: String): Observable<ResponseBody> {
        return expressApi.getBlankOrder(orderId, token)
    }

    // --- Мутаторы состояния ---

    /** Задаёт список выбранных ID билетов, по которым запрашиваться сумма и выполняться возврат. */
    fun setTicketIds(ticketIds: List<Int>) {
        // The list is stored as given; both return requests and refund read it.
        this.ticketIds = ticketIds
    }

    /** Устанавливает загруженную информацию о заказе и пересобирает [ticketItems]. */
    fun setOrderInfo(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
        // Assigning orderInfo first matters, since both return requests read it for the item id.
        this.ticketItems = buildTicketItems(orderInfo)
    }

    /** Устанавливает сумму возврата. */
    fun setRefundPrice(price: BigDecimal) {
        this.refundPrice = price
    }


}
