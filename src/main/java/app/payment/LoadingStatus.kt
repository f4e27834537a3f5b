package app.payment

/** What the SDK is loading while its loading screen shows. */
enum class LoadingStatus { SESSION, CARDS, PAYMENT }
