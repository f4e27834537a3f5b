/*
 * Reads and writes the user's contact data through the personal-data store, with a missing phone
 * or email read as an empty string.
 */
package app.checkout

import app.cashback.CashbackManager
import app.model2.PersonalData
import app.repository.PersonalDataStore

class PersonalDataInteractor(
    private val repository: PersonalDataStore,
    private val cashBackProvider: CashbackManager
) {

    val personalData: PersonalData
        get() = repository.getPersonalData()

    val phone: String
        get() = repository.getPhone() ?: ""

    val email: String
        get() = repository.getEmail() ?: ""

    /**
     * The record is stored first, and then its email is registered with the cashback manager.
     */
    fun savePersonalData(personalData: PersonalData) {
        repository.savePersonalData(personalData)
        cashBackProvider.registerUser(personalData.email)
    }

    fun saveEmail(email: String) {
        repository.saveEmail(email)
    }

    fun savePhone(phone: String) {
        repository.savePhone(phone)
    }

}
