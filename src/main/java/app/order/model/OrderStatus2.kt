/*
 * Lists order states, each carrying a string value equal to its constant name.
 */
package app.order.model

enum class OrderStatus2(val value: String) {
    DRAFT("DRAFT"),
    ALREADY_PAYMENT("ALREADY_PAYMENT"),
    WAIT_PAYMENT("WAIT_PAYMENT"),
    PENDING_PAYMENT("PENDING_PAYMENT"),
    CANCELED("CANCELED"),
    EXPIRED("EXPIRED"),
    CANCELED_REFUND("CANCELED_REFUND")
}
