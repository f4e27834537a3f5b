/*
 * Serves cashback transaction history as a cache-then-network stream and reads and updates
 * cashback subscriptions. observeTransactions first emits the transactions held in the repository.
 * It then fetches fresh ones, replaces the cache with them and emits them, so a subscriber can
 * receive two results in order.
 */
package app.cashback2

import cashback.CashBackStorage
import cashback.CashBackTransactionRepository
import cashback2.ApiResult
import io.reactivex.schedulers.Schedulers
import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.domain.CashBackTransaction
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ui.text.RxTransformers

class CashbackTransactionsInteractor(
        private val repo: CashBackTransactionRepository,
        private val baseRepository: CashBackStorage
) {

    fun getCashBackSubscriptions(): Single<CashBackSubscriptions> {
        return repo.getCashBackSubscriptions()
                .subscribeOn(Schedulers.io())
    }

    /**
     * concatWith starts the network fetch only after the cache Single finishes, and if the cache
     * step signals an error, the network fetch is never started.
     */
    fun observeTransactions(): Observable<ApiResult<List<CashBackTransaction>>> =
            loadFromCache()
                    .concatWith(loadFromNetwork())
                    .toObservable()
                    .compose(RxTransformers.applyObservableSchedulers())

    /**
     * fromCallable defers the repository read until subscription instead of doing it when the
     * stream is built.
     */
    private fun loadFromCache(): Single<ApiResult<List<CashBackTransaction>>> = Single
            .fromCallable { repo.getTransactions() }
            .map (TransactionListMapper)
            .compose(RxTransformers.singleListOrError("Cash back transaction are empty"))

    private fun loadFromNetwork(): Single<ApiResult<List<CashBackTransaction>>> = repo.fetchTransactions(BaseBonusesRequest(baseRepository.getLogin()))
            .doOnSuccess { items ->
                repo.clearTransactions()
                repo.saveTransactions(items)
            }
            .map(TransactionHistoryMapper)
            .compose(RxTransformers.singleToResultTransformer())

    fun updateSubscriptions(request: CashBackSubscriptions): Completable =
            repo.updateSubscriptions(request)
                    .subscribeOn(Schedulers.io())
}
