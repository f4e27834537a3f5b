/*
 * Reads and writes the user's phone, email and personal details as named string values in a
 * StringStore. getPersonalData rebuilds a PersonalData from the same keys that savePersonalData
 * writes, turning missing values into empty strings and converting the document type through
 * DocType.fromTypeName. saveEmail and savePersonalData share the email key, so the later call
 * wins.
 */
package app.repository

import io.welleria.android.timetable.data.source.local.constants.DocType
import app.model2.PersonalData
import app.storage.StringStore

class PersonalDataStore(private val protectedRepository: StringStore) {

  companion object

  fun getPhone(): String? = protectedRepository.getValue("phone")

  fun getEmail(): String? = protectedRepository.getValue("email")

  fun getPersonalData() =
    PersonalData(
      protectedRepository.getValue("last_name") ?: "",
      protectedRepository.getValue("first_name") ?: "",
      protectedRepository.getValue("mid_name") ?: "",
      DocType.fromTypeName(protectedRepository.getValue("doc_type")),
      protectedRepository.getValue("doc_value") ?: "",
      protectedRepository.getValue("email") ?: ""
    )

  fun savePhone(phone: String) {
    protectedRepository.putValue("phone", phone)
  }

  fun saveEmail(email: String) {
    protectedRepository.putValue("email", email)
  }

  fun savePersonalData(personalData: PersonalData) {
    protectedRepository.putValue("last_name", personalData.lastName)
    protectedRepository.putValue("first_name", personalData.firstName)
    protectedRepository.putValue("mid_name", personalData.midName)
    protectedRepository.putValue("doc_type", personalData.docType.name)
    protectedRepository.putValue("doc_value", personalData.docValue)
    protectedRepository.putValue("email", personalData.email)

  }
}
