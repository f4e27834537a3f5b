/*
 * Runs an order return flow as thin wrappers over one OrderReturnState repository that holds the
 * flow's state. loadOrderInfo and loadReturnAmount store their results, the order and the refund
 * price, in the repository before passing them on, so later calls such as getServiceToken read
 * what these earlier calls stored. resetReturns clears the ticket selection and the price once a
 * return is finished.
 */
package app.checkout

import io.welleria.android.timetable.data.entity.OrderInfo
import io.welleria.android.timetable.data.entity.ReturnAmountResponse
import app.express2.ExpressTicketViewData
import app.repository.OrderReturnState
import okhttp3.ResponseBody
import io.reactivex.Completable as Completable
import io.reactivex.Observable as Observable
import io.reactivex.Single as Single
import java.math.BigDecimal

class TalvoVoInteractor(private val talvoVoRepository: OrderReturnState) {

    fun isReturnAvailable(): Boolean = talvoVoRepository.isRefundable()

    fun loadOrderInfo(orderId: String): Single<OrderInfo> {
        return talvoVoRepository
                .loadOrder(orderId)
                .flatMap {
                    talvoVoRepository.setOrderInfo(it)
                    Single.just(it)
                }
    }

    fun refundReturn(): Completable = talvoVoRepository.refund()

    fun getReturnServices(): List<ExpressTicketViewData> = talvoVoRepository.getTicketItems()

    fun setReturnServices(tickets: List<Int>) = talvoVoRepository.setTicketIds(tickets)

    /** Clears the chosen tickets and the refund amount left by a finished return. */
    fun resetReturns(): Completable = Completable.fromAction {
        talvoVoRepository.setTicketIds(emptyList())
        talvoVoRepository.setRefundPrice(BigDecimal.ZERO)
    }

    fun cancelReturn(orderId: Long): Completable = talvoVoRepository.cancelOrder(orderId)

    fun loadReturnAmount(docNumber: String): Single<ReturnAmountResponse> {
        return talvoVoRepository
                .requestReturnAmount(docNumber)
                .flatMap {
                    // A missing serviceReturnResponse or amount is stored as zero rather than
                    // failing the stream.
                    val amount = it.serviceReturnResponse?.amount ?: BigDecimal.ZERO
                    talvoVoRepository.setRefundPrice(amount)
                    Single.just(it)
                }
    }

    fun loadAutoReturnAmount(): Single<ReturnAmountResponse> = talvoVoRepository.requestAutoReturn()

    /**
     * Returns the repository's formatted refund price string, which depends on a price set earlier
     * by loadReturnAmount or resetReturns.
     */
    fun getServiceToken(): String = talvoVoRepository.formatRefundPrice()

    fun completeReturn(orderId: String, token: String): Observable<ResponseBody> =
            talvoVoRepository.confirmOrder(orderId, token)
}
