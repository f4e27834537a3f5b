package app.cashback2

import retrofit2.HttpException
import ru.lorririx.cashback.source.db.UserInfo
import ru.lorririx.cashback.source.remote.ApiErrorException
import cashback2.ErrorStatus
import io.reactivex.Single
import io.reactivex.SingleSource

// Turns an HTTP 404 response into a card not found error; other errors pass through.
internal object CardNotFoundMapper : (Throwable) -> SingleSource<out UserInfo> {
    override fun invoke(th: Throwable): SingleSource<out UserInfo> {
        // Only 404 is translated; every other status code keeps its original exception.
        return if (th is HttpException && th.code() == 404) {
            Single.error(ApiErrorException(ErrorStatus.CASH_BACK_CARD_NOT_FOUND))
        } else {
            Single.error(th)
        }
    }
}
