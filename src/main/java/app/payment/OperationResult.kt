package app.payment

/** The result of a redirect step (an authorization in the bank's app): checked when it succeeded. */
interface OperationResult<T> : Checkable<T>
