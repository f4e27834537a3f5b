/*
 * Holds RxJava transformers meant for compose. The scheduler helpers run work on the shared
 * network pool and deliver results on the Android main thread. The Result helpers turn a Single's
 * value or error into a Result that never fails, and they differ only in which errors become
 * Result.empty().
 */
package app.share

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.error.Result
import java.util.NoSuchElementException

/**
 * Every error becomes Result.error; there is no empty case.
 */
fun <T : Any> singleToMaybe(): SingleTransformer<T, Result<T>> = SingleTransformer { single ->
    return@SingleTransformer single
        .map { Result.success(it) }
        .onErrorReturn { Result.error(it) }
}

/**
 * Empty lists are routed through a NoSuchElementException so the error handler below maps them,
 * along with any upstream NoSuchElementException, to Result.empty().
 */
fun <T : Any> singleToListOrError(errorMessage: String)
        : SingleTransformer<List<T>, Result<List<T>>> = SingleTransformer { single ->
    return@SingleTransformer single
        .flatMap {
            if (it.isEmpty()) Single.error(NoSuchElementException(errorMessage))
            else Single.just(Result.success<List<T>>(it))
        }
        .onErrorReturn {
            if (it is NoSuchElementException) Result.empty()
            else Result.error(it)
        }
}

fun <T : Any> singleSchedulers(): SingleTransformer<T, T> = SingleTransformer {
    // subscribeOn chooses where subscription work starts; observeOn then moves results to the main
    // thread.
    return@SingleTransformer it
        .subscribeOn(NetworkExecutors.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
}

fun completableSchedulers(): CompletableTransformer = CompletableTransformer {
    return@CompletableTransformer it
        .subscribeOn(NetworkExecutors.scheduler)
        .observeOn(AndroidSchedulers.mainThread())

}

fun <T> observableSchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
    return@ObservableTransformer it
        .subscribeOn(NetworkExecutors.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> singleToMaybeOrEmpty(): SingleTransformer<T, Result<T>> = SingleTransformer { single ->
    return@SingleTransformer single
        .map { Result.success(it) }
        .onErrorReturn {
            if (it is NoSuchElementException) Result.empty()
            else Result.error(it)
        }
}

fun <T : Any> singleToMaybeNullSafe(): SingleTransformer<T, Result<T>> = SingleTransformer { single ->
    return@SingleTransformer single
        .map { Result.success(it) }
        .onErrorReturn {
            // RxJava 2 signals a null produced by a source or mapper as a NullPointerException,
            // which this maps to Result.empty().
            if (it is NullPointerException) Result.empty()
            else Result.error(it)
        }
}
