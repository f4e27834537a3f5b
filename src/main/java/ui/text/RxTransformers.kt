/*
 * Reusable Rx transformers that either run work on the pool scheduler with results delivered on
 * the main thread, or wrap a Single's outcome in ApiResult so subscribers get a value instead of
 * an error.
 */
package ui.text

import cashback2.ApiResult
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import util.ThreadPools
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.NoSuchElementException

object RxTransformers {

fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> {
    return ObservableTransformer { applySchedulers(it) }
}

/**
 * subscribeOn picks where the source runs, observeOn where subscribers receive items.
 */
private fun <T> applySchedulers(it: Observable<T>) = it
    .subscribeOn(ThreadPools.getScheduler())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> singleToResultTransformer(): SingleTransformer<T, ApiResult<T>> {
    return SingleTransformer { mapSingleToResult(it) }
}

/**
 * onErrorReturn sits after map, so the returned Single never signals an error: success becomes
 * ApiResult.success, any failure ApiResult.error.
 */
private fun <T> mapSingleToResult(single: Single<T>) = single
    .map<ApiResult<T>> { ApiResult.success(it) }
    .onErrorReturn { toErrorResult<T>(it) }

private fun <T> toErrorResult(it: Throwable) = ApiResult.error<T>(it)

/**
 * For example [] gives empty, [a, b] gives success([a, b]), and an upstream NoSuchElementException
 * also gives empty; errorMessage reaches only the intermediate exception, not the result.
 */
fun <T> singleListOrError(errorMessage: String): SingleTransformer<List<T>, ApiResult<List<T>>> {
    return SingleTransformer { listOrError(errorMessage, it) }
}

// An empty list is turned into NoSuchElementException and then into an empty result
private fun <T> listOrError(
    errorMessage: String,
    single: Single<List<T>>
) = single
    .flatMap { list: List<T> ->
        if (list.isEmpty()) Single.error<ApiResult<List<T>>>(NoSuchElementException(errorMessage))
        else Single.just(ApiResult.success(list))
    }
    .onErrorReturn { if (it is NoSuchElementException) ApiResult.empty<List<T>>() else ApiResult.error<List<T>>(it) }

fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
    return SingleTransformer { applySingleSchedulers(it) }
}

private fun <T> applySingleSchedulers(it: Single<T>) = it
    .subscribeOn(ThreadPools.getScheduler())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Wraps the single's item in ApiResult, like singleToResultTransformer.
 */
fun <T> applySingleJustItemHandler(): SingleTransformer<T, ApiResult<T>> = singleToResultTransformer()
}
