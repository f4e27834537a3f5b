package app.payment

/** Marks a screen of the SberPay flow's bottom sheet (the result, no-card and no-internet screens). */
interface FragmentContract
