package app.payment

/** The SDK's logger as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class SdkLogger
