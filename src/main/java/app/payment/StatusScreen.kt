package app.payment

/** Marks a status screen of the SberPay flow (loading, retry without BNPL). */
interface StatusScreen
