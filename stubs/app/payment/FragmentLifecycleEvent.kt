// Stand-in for the SberPay SDK's app.payment.FragmentLifecycleEvent (not served): the SDK's copied internals need it to compile.
package app.payment

/** A screen of the flow appearing or going away (its lifecycle metric). */
enum class FragmentLifecycleEvent { Appeared, Disappeared }
