/*
 * Converts lists of Long ids to and from comma text; toStorage and fromStorage just call the other
 * pair.
 */
package app.database.migrations

/**
 * Stores station alias ids as comma-separated text.
 */
class AliasIdsConverter {

    fun serializeAliasIds(ids: List<Long>?): String? = ids?.joinToString(",")

    /**
     * Blank pieces are skipped, so "1,,2" gives [1, 2]; a non-numeric piece throws
     * NumberFormatException.
     */
    fun parseAliasIds(value: String?): List<Long> =
        value?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toLong() } ?: emptyList()

    fun toStorage(ids: List<Long>?): String? = serializeAliasIds(ids)

    fun fromStorage(value: String?): List<Long> = parseAliasIds(value)
}
