package app.payment

/** A metric event with its reported name. */
interface Labeled {
    val eventName: String
}
