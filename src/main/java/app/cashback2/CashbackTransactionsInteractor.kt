package app.cashback2

import cashback.CashBackStorage
import cashback.CashBackTransactionRepository
import cashback2.ApiResult
import scheduling.Schedulers
import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.domain.CashBackTransaction
import ru.lorririx.cashback.source.db.BaseBonusesRequest
import sh.Completable
import sh.Observable
import sh.Single
import ui.text.RxTransformers

class CashbackTransactionsInteractor(
        private val repo: CashBackTransactionRepository,
        private val baseRepository: CashBackStorage
) {

    fun getCashBackSubscriptions(): Single<CashBackSubscriptions> {
        return repo.getCashBackSubscriptions()
                .subscribeOn(Schedulers.io())
    }

    fun observeTransactions(): Observable<ApiResult<List<CashBackTransaction>>> =
            loadFromCache()
                    .h(loadFromNetwork())
                    .C()
                    .j(RxTransformers.applyObservableSchedulers())

    private fun loadFromCache(): Single<ApiResult<List<CashBackTransaction>>> = Single
            .fromCallable { repo.loadTransactions() }
            .map (TransactionListMapper)
            .d(RxTransformers.singleListOrError("Cash back transaction are empty"))

    private fun loadFromNetwork(): Single<ApiResult<List<CashBackTransaction>>> = repo.fetchTransactions(BaseBonusesRequest(baseRepository.login))
            .o { items ->
                repo.clearTransactions()
                repo.saveTransactions(items)
            }
            .map(TransactionHistoryMapper)
            .d(RxTransformers.singleToResultTransformer())

    fun updateSubscriptions(request: CashBackSubscriptions): Completable =
            repo.updateCashBackSubscriptions(request)
                    .subscribeOn(Schedulers.io())
}
