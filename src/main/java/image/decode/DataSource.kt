/*
 * Enumerates four data-source constants; declaration order sets their ordinal values.
 */
package image.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
