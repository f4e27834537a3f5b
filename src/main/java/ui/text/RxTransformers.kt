package ui.text

import cashback2.ApiResult
import sh.o_2
import sh.q_2
import sh.t_2
import sh.y_2
import util.ThreadPools
import vh.a_2
import java.util.NoSuchElementException

fun <T> ioToMainTransformer(): q_2<T, T> {
    return q_2 { applySchedulers(it) }
}

private fun <T> applySchedulers(it: o_2<T>) = it
    .e0(ThreadPools.getScheduler())
    .R(a_2.a())

fun <T> singleToResultTransformer(): y_2<T, ApiResult<T>> {
    return y_2 { mapSingleToResult(it) }
}

/**
 * A success value is wrapped as ApiResult.success, and a throwable is kept inside ApiResult.error.
 */
private fun <T> mapSingleToResult(single: t_2<T>) = single
    .x { ApiResult.success(it) }
    .A { toErrorResult<T>(it) }

private fun <T> toErrorResult(it: Throwable) = ApiResult.error<T>(it)

/**
 * errorMessage only lives inside the NoSuchElementException, which is mapped to ApiResult.empty,
 * so the message never reaches the result.
 */
fun <T> singleListOrError(errorMessage: String): y_2<List<T>, ApiResult<List<T>>> {
    return y_2 { listOrError(errorMessage, it) }
}

// An empty list is turned into NoSuchElementException and then into an empty result
private fun <T> listOrError(
    errorMessage: String,
    single: t_2<List<T>>
) = single
    .s { list: List<T> ->
        if (list.isEmpty()) t_2.q<ApiResult<List<T>>>(NoSuchElementException(errorMessage))
        else t_2.w(ApiResult.success(list))
    }
    .A { if (it is NoSuchElementException) ApiResult.empty<List<T>>() else ApiResult.error<List<T>>(it) }

fun <T> ioToMainSingle(): y_2<T, T> {
    return y_2 { applySingleSchedulers(it) }
}

private fun <T> applySingleSchedulers(it: t_2<T>) = it
    .D(ThreadPools.getScheduler())
    .y(a_2.a())
