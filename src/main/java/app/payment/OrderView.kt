package app.payment

/** Marks a screen of the SberPay flow that stands for the bank (the fake bank's authorization). */
interface OrderView
