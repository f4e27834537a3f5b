package app.payment

/** The SDK's source of the client's cards as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class CardDataSource
