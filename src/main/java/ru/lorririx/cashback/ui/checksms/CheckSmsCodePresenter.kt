/*
 * Runs the SMS-code confirmation screen: it stores the phone, counts down until a new code may be
 * requested, checks the entered code and routes on the result. onPhoneEntered must run before
 * onNextClick or onRepeatSendCodeClick, because both read phone. The countdown is started on phone
 * entry and on every resend click. A confirmed code closes this screen and opens cardData if one
 * was set. A card-not-found error sends the user back to the phone screen.
 */
package ru.lorririx.cashback.ui.checksms

import cashback2.ApiResult
import cashback2.ErrorStatus
import io.welleria.android.timetable.R
import app.cashback2.CashbackRegistrationInteractor
import logging.logError
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.source.db.BaseBonusesResponse
import ru.lorririx.cashback.source.db.UserInfo
import ru.lorririx.cashback.source.remote.ApiErrorException
import ru.lorririx.cashback.ui.BasePresenter
import screens.AppScreen
import screens.PhoneScreen
import smscode.CheckSmsCodeView
import app.cashback.IntervalTimer
import tracking.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

@InjectViewState
class CheckSmsCodePresenter(
    private val router: Router,
    private val cashBackUseCase: CashbackRegistrationInteractor,
    private val analytics: Analytics
) : BasePresenter<CheckSmsCodeView>() {

    /**
     * Screen opened after a confirmed code; when null, confirmation only closes this screen.
     */
    var cardData: AppScreen? = null
    /**
     * Unset until onPhoneEntered; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private val timer = IntervalTimer()

    companion object {
        // Both constants describe the same two-minute wait. The timer runs on the minute value,
        // while the first display uses the second value, so they must be changed together.
        private const val TIME_REPEAT_MINUTE = 2
        private const val TIME_REPEAT_SECOND = 120
    }


    // Restarts the countdown until a new code may be requested and shows its start value.
    private fun startResendTimer() {
        // Reset comes first because this method runs again on every resend click.
        timer.reset()
        timer.start(object : IntervalTimer.TimerCallback {
            override fun onTick(millisUntilFinished: Long) {
                // Timer callbacks reach the view through post rather than touching viewState
                // directly.
                post {
                    viewState.showTimer(formatTime(millisUntilFinished / 60, millisUntilFinished % 60))
                }
            }

            override fun onFinish() {
                post {
                    viewState.showResendAvailable()
                }
            }
        }, TIME_REPEAT_MINUTE.toLong(), TimeUnit.MINUTES)
        // Shows the full wait at once rather than waiting for the first tick: 120 / 60 = 2 and 120
        // % 60 = 0 give "02:00".
        viewState.showTimer(formatTime((TIME_REPEAT_SECOND / 60).toLong(), (TIME_REPEAT_SECOND % 60).toLong()))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupViews()
    }

    private fun formatTime(min: Long, sec: Long): String {
        // Pads each part to two digits, so (2, 0) becomes "02:00" and (0, 5) becomes "00:05".
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    fun onPhoneEntered(phone: String) {
        this.phone = phone
        startResendTimer()
    }

    fun clearSmsField() {
        viewState.clearSmsCode()
    }

    fun onNextClick(smsCode: String) {
        // An empty code is rejected locally and no request is sent.
        if (smsCode.isEmpty()) {
            viewState.showError(R.string.field_empty)
            return
        }

        // Progress is shown on subscribe and hidden in doFinally, so it clears on success and on
        // error alike.
        addDisposable(cashBackUseCase.checkSmsCode(phone, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe(
                        { _: UserInfo ->
                            analytics.trackSmsCodeConfirmed()
                            // With the Cicerone Router, exit leaves this screen first, so cardData
                            // replaces it rather than stacking on top.
                            router.exit()
                            cardData?.let { router.navigateTo(it) }
                        },
                        { t: Throwable ->
                            if ((t as? ApiErrorException)?.status == ErrorStatus.CASH_BACK_CARD_NOT_FOUND) {
                                router.navigateTo(PhoneScreen(phone))
                            } else {
                                viewState.showError(ApiResult.statusOf(t).messageId)
                                t.logError()
                            }
                        }))
    }

    fun onRepeatSendCodeClick() {
        // The countdown restarts before the request, whatever its outcome.
        startResendTimer()

        addDisposable(cashBackUseCase.sendPhone(phone)
                .subscribe(
                        { result: ApiResult<BaseBonusesResponse> ->
                            if (result.isFailure) {
                                val error = result.failureOrNull()
                                if (error != null) {
                                    viewState.showError(error.status.messageId)
                                    error.exception.logError()
                                }
                            }
                        },
                        { t: Throwable ->
                            viewState.showError(ApiResult.statusOf(t).messageId)
                            t.logError()
                        }))
    }
}
