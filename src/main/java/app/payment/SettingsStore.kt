package app.payment

/** The SDK's settings as SdkComponentFactory hands them to the flow's sheet view model (no arguments). */
class SettingsStore
