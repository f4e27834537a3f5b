/*
 * Supplies Moxy with a new WebViewViewState every time a view state is requested.
 */
package ru.lorririx.cashback.ui.webview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import webview.WebViewViewState

open class `WebViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> = WebViewViewState()
}
