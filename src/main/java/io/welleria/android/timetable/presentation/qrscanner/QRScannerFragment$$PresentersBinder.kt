/*
 * Attaches a QRScannerPresenter to a QRScannerFragment for the moxy presenter framework:
 * getPresenterFields returns one binding for the fragment's presenter field, which builds a new
 * presenter on request and assigns it back to the fragment.
 */
package io.welleria.android.timetable.presentation.qrscanner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `QRScannerFragment$$PresentersBinder` : PresenterBinder<QRScannerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in QRScannerFragment>> {
        val presenters: MutableList<PresenterField<in QRScannerFragment>> = ArrayList(1)

        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<QRScannerFragment>( "presenter", null, QRScannerPresenter::class.java)   {

        override fun bind(target: QRScannerFragment, presenter: MvpPresenter<*> ) {
            // The cast assumes the framework hands back the presenter created by providePresenter.
            target.presenter = presenter as QRScannerPresenter
        }

        override fun providePresenter(delegateProvider: QRScannerFragment): MvpPresenter<*> {
            return QRScannerPresenter()
        }
    }
}
