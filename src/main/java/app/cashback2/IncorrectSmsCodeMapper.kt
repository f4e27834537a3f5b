package app.cashback2

import retrofit2.HttpException
import ru.lorririx.cashback.source.db.UserInfo
import ru.lorririx.cashback.source.remote.ApiErrorException
import cashback2.ErrorStatus
import io.reactivex.Single
import io.reactivex.SingleSource

// Turns an HTTP 400 response into an incorrect SMS code error; other errors pass through.
internal object IncorrectSmsCodeMapper: (Throwable) -> SingleSource<out UserInfo> {
    override fun invoke(th: Throwable): SingleSource<out UserInfo> {
        // Only the status code is checked, so any 400 from this call is reported as a wrong code.
        return if (th is HttpException && th.code() == 400) {
            Single.error(ApiErrorException(ErrorStatus.CASH_BACK_INCORRECT_SMS_CODE))
        } else {
            // Non-HTTP failures and other status codes are re-emitted unchanged.
            Single.error(th)
        }
    }
}
