/*
 * Stores profile, login, card, client id and salt values as strings in SecureRepository, and the
 * two bonus figures in SharedPrefs, each under a fixed key from the companion object. Nullable
 * setters skip null input, so a null never erases a stored value; only clearUserData removes keys,
 * and it clears every key in both stores. Getters pass through whatever the stores return.
 */
package cashback

import app.prefs.SecureRepository
import app.prefs.SharedPrefs

/**
 * Keeps user and card data: personal fields in the protected repository,
 * bonus balances in the plain preferences.
 */
class CashBackStorage(
    private val cashBackPrefs: SharedPrefs,
    private val cashBackProtectedRepository: SecureRepository
) {

    /**
     * Key names for both stores; if a key is renamed here, values already saved under the old name
     * are no longer found or cleared.
     */
    companion object {
        private const val PREFERENCES_USER_EMAIL = "email"

        private const val PREFERENCES_USER_LOGIN = "login"
        /**
         * The password has a setter and is removed by clearUserData, but this class has no getter
         * for it.
         */
        private const val PREFERENCES_USER_PASSWORD = "password"

        private const val PREFERENCES_SALT = "salt"

        private const val PREFERENCES_USER_NAME = "user_name"
        private const val PREFERENCES_USER_LAST_NAME = "user_last_name"
        private const val PREFERENCES_USER_MID_NAME = "user_mid_name"

        private const val PREFERENCES_USER_BIRTH_DATE = "user_birth_date"

        private const val PREFERENCES_CARD_NUM = "card_num"

        private const val PREFERENCES_CARD_CLIENT_ID = "client_id"
        /**
         * Only the two bonus keys live in cashBackPrefs; every other key is in the protected
         * repository.
         */
        private const val PREFERENCES_CARD_AVAILABLE_BONUSES = "available_bonuses"
        private const val PREFERENCES_CARD_TOTAL_BONUSES = "total_bonuses"
    }

    fun getSalt(): String? = cashBackProtectedRepository.get(PREFERENCES_SALT)

    /**
     * The client id is kept as a decimal string; toLong() throws NumberFormatException if the
     * stored text is not a valid Long, e.g. "12a".
     */
    fun getClientId(): Long? = cashBackProtectedRepository.get(PREFERENCES_CARD_CLIENT_ID)?.toLong()

    fun getUserBirthDate(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_BIRTH_DATE)

    fun getCardNumber(): String? = cashBackProtectedRepository.get(PREFERENCES_CARD_NUM)

    /**
     * Read from plain prefs, with null as the default when the key is absent.
     */
    fun getAvailableBonuses(): String? =
        cashBackPrefs.getString(PREFERENCES_CARD_AVAILABLE_BONUSES, null)

    fun getTotalBonuses(): String? =
        cashBackPrefs.getString(PREFERENCES_CARD_TOTAL_BONUSES, null)

    fun getUserName(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_NAME)

    fun getUserLastName(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_LAST_NAME)

    fun getLogin(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_LOGIN)

    fun getUserMidName(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_MID_NAME)

    fun getEmail(): String? = cashBackProtectedRepository.get(PREFERENCES_USER_EMAIL)

    /**
     * Removes all twelve keys: ten from the protected repository, then the two bonus keys from
     * prefs. A key added to the companion object is only cleared if it is also removed here.
     */
    fun clearUserData() {
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_PASSWORD)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_LOGIN)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_EMAIL)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_NAME)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_LAST_NAME)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_MID_NAME)
        this.cashBackProtectedRepository.remove(PREFERENCES_USER_BIRTH_DATE)
        this.cashBackProtectedRepository.remove(PREFERENCES_CARD_NUM)
        this.cashBackProtectedRepository.remove(PREFERENCES_CARD_CLIENT_ID)
        this.cashBackProtectedRepository.remove(PREFERENCES_SALT)

        this.cashBackPrefs.remove(PREFERENCES_CARD_AVAILABLE_BONUSES)
        this.cashBackPrefs.remove(PREFERENCES_CARD_TOTAL_BONUSES)

    }

    /**
     * Stores clientId.toString(), e.g. 42L becomes "42", which getClientId parses back; null
     * leaves any stored id unchanged.
     */
    fun setClientId(clientId: Long?) {
        if (clientId != null) {
            this.cashBackProtectedRepository.put(PREFERENCES_CARD_CLIENT_ID, clientId.toString())
        }
    }

    fun setSalt(salt: String?) {
        // Null returns early rather than removing the key; each nullable setter below uses the
        // same guard.
        if (salt == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_SALT, salt)
    }

    fun setUserBirthDate(userBirthDate: String?) {
        if (userBirthDate == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_BIRTH_DATE, userBirthDate)
    }

    fun setCardNumber(cardNumber: String?) {
        if (cardNumber == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_CARD_NUM, cardNumber)
    }

    fun setAvailableBonuses(availableBonuses: String?) {
        if (availableBonuses == null) {
            return
        }
        this.cashBackPrefs.putString(PREFERENCES_CARD_AVAILABLE_BONUSES, availableBonuses)
    }

    fun setTotalBonuses(totalBonuses: String?) {
        if (totalBonuses == null) {
            return
        }
        this.cashBackPrefs.putString(PREFERENCES_CARD_TOTAL_BONUSES, totalBonuses)
    }

    fun setUserName(userName: String?) {
        if (userName == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_NAME, userName)
    }

    fun setUserLastName(userLastName: String?) {
        if (userLastName == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_LAST_NAME, userLastName)
    }

    /**
     * This is the only setter with a non-null parameter, so it always writes.
     */
    fun setLogin(login: String) {
        this.cashBackProtectedRepository.put(PREFERENCES_USER_LOGIN, login)
    }

    fun setUserMidName(userMidName: String?) {
        if (userMidName == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_MID_NAME, userMidName)
    }

    fun setEmail(email: String?) {
        if (email == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_EMAIL, email)
    }

    fun setPassword(password: String?) {
        if (password == null) {
            return
        }
        this.cashBackProtectedRepository.put(PREFERENCES_USER_PASSWORD, password)
    }

}
