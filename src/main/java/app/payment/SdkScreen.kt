package app.payment

/** Marks a screen of the SberPay flow that lists the user's cards. */
interface SdkScreen
