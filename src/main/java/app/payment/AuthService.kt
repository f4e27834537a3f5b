package app.payment

/** The SDK's sign-in service as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class AuthService
