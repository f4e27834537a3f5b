package app.database.migrations

/**
 * Stores a local station's alias ids as comma-separated text.
 */
class StationAliasConverter {

    fun toDbValue(ids: List<Int>?): String? = ids?.joinToString(",")

    fun fromDbValue(value: String?): List<Int> =
        value?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toInt() } ?: emptyList()
}
