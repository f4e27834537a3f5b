package app.device

/** Receives the device identifier without keeping it. */
class DeviceIdentifierHolder(devIdentifier: String)
