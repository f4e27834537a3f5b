package tracking

/** One cash back event: its name, one key with its value, and the device's id. */
class AnalyticsEvent(
    private val name: String,
    private val key: String,
    private val value: Any,
    private val uuid: String
) {
    fun name() = name
    fun key() = key
    fun value() = value
    fun uuid() = uuid

    override fun toString() = "AnalyticsEvent(name=$name, $key=$value, uuid=$uuid)"
}
