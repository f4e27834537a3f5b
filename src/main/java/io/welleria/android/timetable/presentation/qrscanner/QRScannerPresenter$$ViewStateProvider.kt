/*
 * Supplies moxy with a new QRScannerViewState, which carries QRScannerPresenter's viewState
 * commands to the view.
 */
package io.welleria.android.timetable.presentation.qrscanner

import app.qrscanner.QRScannerViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QRScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QRScannerViewState()
    }
}
