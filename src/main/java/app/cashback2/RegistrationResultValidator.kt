package app.cashback2

import ru.lorririx.cashback.source.db.UserInfo
import io.reactivex.Single
import io.reactivex.SingleSource

// Registration succeeded only if the response carries an id, a card number and a password.
internal object RegistrationResultValidator : (UserInfo) -> SingleSource<out UserInfo> {
    override fun invoke(result: UserInfo): SingleSource<out UserInfo> {
        // Email, names and birth date are not checked and may be absent.
        return if (result.id != null && result.cardNum != null && result.password != null) {
            Single.just(result)
        } else {
            // Plain RuntimeException, so no ErrorStatus reaches the caller for this failure.
            Single.error(RuntimeException("Error registration (cash back). Method: registration"))
        }
    }
}
