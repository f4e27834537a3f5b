package app.payment

/**
 * The flow's receipt part as UseCaseModule provides it (no arguments; ProvidedUseCaseFactory builds
 * it), handed to the flow's sheet view model by SdkComponentFactory.
 */
class ReceiptBuilder
