/*
 * Runs the bonuses screen. startTimers loads the barcode and the balances once after a delay and
 * starts an endless countdown; once a barcode number is known, the countdown refreshes the time
 * shown and reloads both when a new two-minute cycle begins. loadBarcode, loadBalances and
 * switchCodeFormat share the barcode number, and each of them draws it in the format at
 * currentIndex, either QR or PDF417. A FORBIDDEN balance response falls back to the cached phone
 * as the barcode, resets the countdown and shows a dialog. Closing that dialog logs out and makes
 * RedirectScreen the new root. stopTimers clears subscriptions and resets the timer, so
 * startTimers is needed to resume.
 */
package ru.lorririx.cashback.ui.main

import app.cashback.IntervalTimer
import app.cashback2.CashBackRepository
import app.cashback2.CashbackRegistrationInteractor
import bonuses.barcode.BonusesView
import cashback2.ApiResult
import cashback2.ErrorStatus
import com.google.zxing.BarcodeFormat
import logging.Logger
import java.util.Locale
import kotlin.math.abs
import moxy.InjectViewState
import ru.lorririx.cashback.ui.BasePresenter
import screens.RedirectScreen
import screens.SettingsScreen
import screens.StartScreen
import screens.WebFactoryScreen
import screens.WelcomeScreen
import util.ResourceHelper
import cashback3.PartnerScreen
import tracking.Analytics
import ru.terrakok.cicerone.Router

@InjectViewState
class MainBonusesPresenter(private val useCase: CashBackRepository,
                           private val registerUseCase: CashbackRegistrationInteractor,
                           private val router: Router,
                           private val analytics: Analytics,
                           private val rm: ResourceHelper
) : BasePresenter<BonusesView>() {


    /**
     * Set by a successful barcode load or by the cached phone on FORBIDDEN; while it is null,
     * switchCodeFormat and the countdown draw nothing.
     */
    private var barcodeNumber: String? = null
    /**
     * Index into codeFormats: 0 selects QR_CODE and 1 selects PDF_417.
     */
    private var currentIndex = 0

    private val countdownTimer: IntervalTimer = IntervalTimer()

    private val codeFormats = arrayOf(BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417)

    private fun loadBarcode() {
        useCase.getBarcode()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe({ response ->

                if(response.isSuccess) {
                    // Only a non-null payload is stored and shown; a success with null data leaves
                    // the previous barcode on screen.
                    response.dataOrNull()?.let { number ->
                        barcodeNumber = number
                        viewState.showBarcode(barcodeNumber!!, codeFormats[currentIndex])
                    }
                } else if (response.isFailure) {
                    response.failureOrNull()?.let {
                        viewState.scrollTo(it.getStatusCode2())
                        Logger.d(it.exception)
                    }
                }

            }, {
                viewState.scrollTo(ApiResult.statusOf(it).messageId)
                Logger.d(it)
            }).also { addDisposable(it) }
    }

    private fun loadBalances() {
        useCase.getBalanceObservable()
            .subscribe({ response ->

                if(response.isSuccess) {

                    response.dataOrNull()?.let {
                        viewState.showBonuses(it.balance, it.amount)
                    }

                } else if (response.isFailure){

                    response.failureOrNull()?.let {
                        // On FORBIDDEN the cached phone becomes the barcode, the time text is
                        // blanked and the countdown reset. The dialog is shown even when no phone
                        // is cached.
                        if(it.status == ErrorStatus.FORBIDDEN){
                            useCase.getCachedPhone()?.let { number ->
                                barcodeNumber = number
                                viewState.showBarcode(barcodeNumber!!, codeFormats[currentIndex])
                                viewState.showTime("")
                                countdownTimer.reset()
                            }

                            viewState.showDialog()

                        } else {
                            viewState.scrollTo(it.getStatusCode2())
                            Logger.d(it.exception)
                        }
                    }

                }

            }, {

                viewState.scrollTo(ApiResult.statusOf(it).messageId)
                Logger.d(it)

            }).also { addDisposable(it) }
    }

    /**
     * Seconds left in the current wall-clock minute, from 1 to 60; at 12:00:45 it gives 15, and at
     * exactly second 0 it gives 60.
     */
    private fun getSecondsToNextMinute() =
        60L - System.currentTimeMillis() / 1000 % 60L

    // Alternates between 0 and 1 (or -1) with every passing minute
    private fun getMinuteParity(): Long {
        // Takes minutes since the epoch modulo 60 and subtracts one, so minute 0 yields -1 and
        // minute 1 yields 0; updateTimer takes the absolute value.
        return ((System.currentTimeMillis() / 1000 / 60L % 60) - 1) % 2
    }

    // Formats the remaining time as mm:ss
    private fun formatTime(minutes: Long, seconds: Long) = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            ((minutes * 60 + seconds) - 1) / 60,
            ((minutes * 60 + seconds) - 1) % 60)

    /**
     * Parity and seconds left make a two-minute countdown through formatTime, which subtracts one
     * second: parity 1 with 60 seconds gives 119, shown as 01:59, and parity 0 with 1 second gives
     * 0, shown as 00:00. When parity is 1 and 60 seconds remain, a cycle has just begun, so
     * balances and barcode are reloaded via post.
     */
    private fun updateTimer() {
        val minutes = abs(getMinuteParity())
        val seconds = abs(getSecondsToNextMinute())

        viewState.showTime(formatTime(minutes, seconds))

        if (minutes == 1L && seconds == 60L) {
            post {
                loadBalances()
                loadBarcode()
            }
        }
    }

    fun onCloseScreen() {
        viewState.dismissDialog()
        registerUseCase.logout()
        router.newRootScreen(RedirectScreen(null))
    }

    /**
     * Wraps to 0 after the last format and redraws only when a barcode number is known; the
     * analytics event fires either way.
     */
    fun switchCodeFormat() {

        currentIndex++

        if (currentIndex >= codeFormats.size)
            currentIndex = 0

        barcodeNumber?.let { viewState.showBarcode(barcodeNumber!!, codeFormats[currentIndex])}

        analytics.onCodeFormatSwitch()
    }

    fun openSettings() {
        analytics.onSettingsClick()

        // settingsUrl is a string resource, so ResourceHelper resolves it to the page address
        // passed to WebFactoryScreen.
        router.navigateTo(
                WebFactoryScreen(PartnerScreen.settingsTitle, rm.getString(PartnerScreen.settingsUrl)))
    }

    fun openHelp() {
        analytics.onHelpClick()
        router.navigateTo(StartScreen())
    }

    fun openTerms() {
        analytics.onTermsClick()
        router.navigateTo(WelcomeScreen())
    }

    fun openPromo() {
        analytics.onPromoClick()
        router.navigateTo(SettingsScreen())
    }

    /**
     * The first loads run once after postDelayedOneTime's delay. The countdown ticks from the
     * start but updates the view only once barcodeNumber is set.
     */
    fun startTimers() {
        postDelayedOneTime {
            loadBarcode()
            loadBalances()
        }

        countdownTimer.startInfinite {
            barcodeNumber?.let {
                post { updateTimer() }
            }
        }
    }

    /**
     * Counterpart of startTimers: it clears the subscriptions and resets the countdown, and
     * startTimers must run again to resume both.
     */
    fun stopTimers() {
        clearDisposables()
        countdownTimer.reset()
    }
}
