// Stands in for the Sber ID SDK's authorization result model (the bank's sign-in SDK, not served
// on Maven Central). Nothing signs in through it: isSuccess is false unless a test builds one.
package bankauth

data class BankIdResultModel(
    val isSuccess: Boolean = false,
    val authCode: String? = null,
    val state: String? = null,
    val errorCode: String? = null,
)
