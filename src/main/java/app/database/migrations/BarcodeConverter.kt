package app.database.migrations

/**
 * Stores a ticket's barcode bytes as comma-separated numbers.
 */
class BarcodeConverter {

    fun toDatabase(value: IntArray?): String? = value?.joinToString(",")

    fun fromDatabase(value: String?): IntArray? =
        value?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toInt() }?.toIntArray()
}
