@file:JvmName("MathUtils")
@file:JvmMultifileClass

package mathutil

/**
 * Returns the sign of this value;
 * zero if the value is zero,
 * 1 if the value is greater than zero,
 * -1 if the value is less than zero.
 */
fun Long.sign(): Int = when {
    this < 0 -> -1
    this > 0 -> 1
    else -> 0
}

/**
 * Rounds to the closest `Int`, clamping to [Int.MIN_VALUE]..[Int.MAX_VALUE].
 * Throws [IllegalArgumentException] for `NaN`.
 */
fun Double.roundToInt(): Int {
    // NaN fails both range checks and Math.round(NaN) yields 0, so it is rejected first.
    require(!isNaN()) { "Cannot round NaN value." }
    return when {
        // Clamps before Math.round, whose Long result toInt would otherwise wrap; 3e9 gives
        // Int.MAX_VALUE.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> java.lang.Math.round(this).toInt()
    }
}

/**
 * Rounds to the closest `Int`.
 * Throws [IllegalArgumentException] for `NaN`.
 */
fun Float.roundToInt(): Int {
    require(!isNaN()) { "Cannot round NaN value."}
    // Math.round(Float) already saturates at the Int bounds. Ties round up, so 2.5 gives 3 and
    // -2.5 gives -2.
    return java.lang.Math.round(this)
}
