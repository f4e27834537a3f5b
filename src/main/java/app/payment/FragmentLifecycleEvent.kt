package app.payment

/** A screen of the flow appearing or going away (its lifecycle metric). */
enum class FragmentLifecycleEvent { Appeared, Disappeared }
