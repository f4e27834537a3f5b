package app.payment

/** The kind of screen the SDK shows now. */
enum class ScreenType { DEFAULT }
