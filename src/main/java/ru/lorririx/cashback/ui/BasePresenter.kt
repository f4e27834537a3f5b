/*
 * Ties RxJava subscriptions and main-thread callbacks to the life of a Moxy presenter. Subclasses
 * register disposables as they subscribe, and onDestroy disposes all of them before the
 * onPresenterDestroy hook runs. The post helpers queue work on one handler bound to the main
 * looper.
 */
package ru.lorririx.cashback.ui

import android.os.Handler
import android.os.Looper
import moxy.MvpPresenter
import moxy.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables by lazy {
        CompositeDisposable()
    }
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var isReady: Boolean = false

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun clearDisposables() {
        disposables.clear()
    }

    protected open fun onPresenterDestroy() {

    }

    init {
        // This runs during base-class construction, so an override of onInit2 runs before the
        // subclass's own properties are initialized and must not rely on them.
        onInit2()
    }

    protected  open fun onInit2() {
    }

    // Only the first call waits for the delay; later calls run immediately.
    protected fun postDelayedOneTime(delay: Long = 200, runnable: () -> Unit) {
        // isReady flips only when a delayed callback actually runs, so every call made before the
        // first delay elapses is delayed too.
        if (!isReady) {
            mainHandler.postDelayed({
                isReady = true
                runnable.invoke()
            }, delay)
        } else {
            runnable.invoke()
        }
    }

    protected fun post(runnable: () -> Unit) {
        mainHandler.post {
            runnable.invoke()
        }
    }

    override fun onDestroy() {
        // Unlike clear, dispose also disposes anything added later.
        disposables.dispose()
        onPresenterDestroy()
        super.onDestroy()
    }
}
