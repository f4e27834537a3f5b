package size

/**
 * How an image is fitted to its target size: FILL covers the target, FIT stays inside it.
 */
enum class Scale {
    FILL,
    FIT
}
