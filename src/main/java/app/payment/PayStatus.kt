package app.payment

/** Outcome of a payment attempt as the order screen tells it. */
enum class PayStatus { SUCCESS, PROCESSING, FAILURE }
