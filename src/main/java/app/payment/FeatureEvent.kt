package app.payment

/** An event that switches one of the SDK's feature toggles (see FeatureToggles.applyEvent). */
interface FeatureEvent
