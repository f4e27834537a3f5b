package io.welleria.android.timetable.presentation.base

import android.os.Handler
import android.os.Looper
import moxy.MvpPresenter
import app.ui.base.BaseMvpView
import timer.Timer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class BasePresenter<V : BaseMvpView> : MvpPresenter<V>() {

    companion object

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val timer: Timer by lazy { Timer() }

    init {
        onInit()
    }

    override fun attachView(view: V) {
        Timber.tag("AppLifecycle").d(javaClass.simpleName + " attachView")
        super.attachView(view)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun clearDisposables() {
        disposables.clear()
    }

    protected open fun onTearDown() {
    }

    protected open fun onInit() {
    }

    protected fun postDelayed(delay: Long = 200L, runnable: () -> Unit) {
        handler.postDelayed( { runnable.invoke() }, delay)
    }

    private var oneTimeDone = false

    // Only the first call is delayed; later calls run the action at once.
    protected fun postDelayedOneTime(delay: Long = 200L, runnable: () -> Unit) {
        if (!oneTimeDone) {
            handler.postDelayed({
                 oneTimeDone = true
                runnable.invoke()
            },
                delay
            )
        } else {
            runnable.invoke()
        }
    }

    override fun onDestroy() {
        Timber.tag("AppLifecycle").d(javaClass.simpleName + " onDestroy")
        disposables.dispose()
        onTearDown()
        cancelTimer()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        Timber.tag("AppLifecycle").d(javaClass.simpleName + " onFirstViewAttach")
        super.onFirstViewAttach()
    }

    // Ticks once a minute and reports the whole minutes left.
    protected fun repeatEveryMinutes(minutes: Int, onNextTime: (minutesLeft: Int) -> Unit) {
        timer.start(object : Timer.Listener {
            override fun onTick(elapsed: Long) {
                onNextTime(((minutes * 60L - elapsed) / 60L).toInt())
            }

            override fun onFinish() {
            }
        }, minutes, TimeUnit.MINUTES, TimeUnit.SECONDS.toMillis(60) )
    }

    protected fun cancelTimer() {
        timer.cancel()
    }
}
