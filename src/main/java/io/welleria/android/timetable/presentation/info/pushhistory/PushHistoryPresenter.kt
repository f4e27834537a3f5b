/*
 * Loads push history page by page and deletes single pushes through PushManager, reporting each
 * outcome to the view. The router and pushUseCase are lateinit, so they can be used only after
 * onInit has injected them from the component registry, and onTearDown clears that component
 * again. Every subscription is handed to addDisposable.
 */
package io.welleria.android.timetable.presentation.info.pushhistory

import android.app.Activity
import android.content.Intent
import app.checkout.PushManager
import app.di2.PushDependencies
import app.di.ComponentRegistry
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.welleria.android.timetable.presentation.main.MainActivity
import javax.inject.Inject
import moxy.InjectViewState
import app.push.PushModel
import app.pushhistory.PushHistoryView
import app.drawer.DrawerScreenController

@InjectViewState
class PushHistoryPresenter : BasePresenter<PushHistoryView>() {

    @Inject
    lateinit var router: DrawerScreenController
    @Inject
    lateinit var pushUseCase: PushManager

    /**
     * Zero-based page index passed to getPushList. It advances only after a successful response.
     */
    private var pageNumber = 0

    /**
     * Injection must run before any method below uses pushUseCase, because reading a lateinit
     * field before it is set throws.
     */
    override fun onInit() {
        ComponentRegistry.getComponent(PushDependencies::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(PushDependencies::class.java)
    }

    fun openMainWithPush(activity: Activity, push: PushModel) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).apply {
                // With SINGLE_TOP, a MainActivity that is already on top of its task gets this
                // intent through onNewIntent instead of a new instance being created.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("info", push.payloadInfo)
                putExtra("type", push.payloadType)
                putExtra("id", push.id)
            }
        )
    }

    /**
     * For example, starting from pageNumber 0, a successful response shows page 0 and leaves the
     * counter at 1. A failure leaves it at 0, so the next request asks for the same page again.
     */
    fun onLoadMoreRequested() {
        viewState.showProgress()

        pushUseCase.getPushList(pageNumber)
            .doFinally { viewState.hideProgress() }
            .subscribe(
                {
                    pageNumber++

                    viewState.showPushes(it)

                    // An empty page is still passed to showPushes first, and then it ends paging.
                    if(it.isEmpty()) {
                        viewState.showEmptyState()
                    }
                },
                {
                    it.printStackTrace()
                    viewState.hideRefresh()
                }
            ).let { addDisposable(it) }

    }

    /**
     * The position is passed through unchanged so the view can remove or report on the same row it
     * was given.
     */
    fun deletePush(pushId: Long, position: Int) {

        viewState.showNotificationsDisabled()

        pushUseCase.deletePush(pushId)
            .doOnComplete { viewState.hideEmptyState() }
            .subscribe(
                { viewState.showErrorText(position) },
                {
                    it.printStackTrace()
                    viewState.showPushAt(position)
                }
            ).let { addDisposable(it) }
    }
}
