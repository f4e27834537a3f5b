package loading

/** The SDK's loading screen: text is the string resource it shows (0 for the default text). */
open class PaymentLoading(val text: Int)
