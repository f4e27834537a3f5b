/*
 * Top-level range helpers that each forward through RangesKtBase to the Kotlin standard library,
 * so their results and exceptions are exactly the stdlib's. The IntRange imported here is
 * kotlin.ranges.IntRange, and an explicit import outranks a same-package class, so until returns
 * the stdlib type.
 */
package ranges

import kotlin.ranges.IntRange
import kotlin.ranges.downTo as stdlibDownTo
import kotlin.ranges.step as stdlibStep
import kotlin.ranges.until as stdlibUntil

public fun maxOf(a: Int, b: Int): Int = RangesKtBase.maxOf(a, b)

public fun maxOf(a: Long, b: Long): Long = RangesKtBase.maxOf(a, b)

public fun maxOf(a: Double, b: Double): Double = RangesKtBase.maxOf(a, b)

public fun minOf(a: Int, b: Int): Int = RangesKtBase.minOf(a, b)

public fun minOf(a: Long, b: Long): Long = RangesKtBase.minOf(a, b)

/**
 * Clamps into the bounds, so coerceIn(5, 0, 3) is 3; the stdlib throws IllegalArgumentException
 * when minimumValue is greater than maximumValue.
 */
public fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = RangesKtBase.coerceIn(value, minimumValue, maximumValue)

public fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long  = RangesKtBase.coerceIn(value, minimumValue, maximumValue)

/**
 * 5 downTo 2 yields 5, 4, 3, 2; when to is greater than this, the progression is empty.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    return RangesKtBase.downTo(this, to)
}

/**
 * 0 until 3 covers 0, 1 and 2; an end at or below the start gives an empty range.
 */
infix fun Int.until(to: Int): IntRange {
    return RangesKtBase.until(this, to)
}

/**
 * (0..10) step 3 yields 0, 3, 6, 9; the stdlib rejects a step that is zero or negative.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
    return RangesKtBase.step(this, step)
}

// Kotlin's RangesKt facade (the stdlib class these forward to) can't be named from Kotlin; this
// object calls the same stdlib functions.
private object RangesKtBase {
    fun maxOf(a: Int, b: Int): Int = kotlin.comparisons.maxOf(a, b)
    fun maxOf(a: Long, b: Long): Long = kotlin.comparisons.maxOf(a, b)
    fun maxOf(a: Double, b: Double): Double = kotlin.comparisons.maxOf(a, b)
    fun minOf(a: Int, b: Int): Int = kotlin.comparisons.minOf(a, b)
    fun minOf(a: Long, b: Long): Long = kotlin.comparisons.minOf(a, b)
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
    /**
     * The aliased imports are needed because the same-package downTo, until and step take
     * precedence over default stdlib imports, so unaliased calls here would call themselves
     * without end.
     */
    fun downTo(from: Int, to: Int): IntProgression = from.stdlibDownTo(to)
    fun until(from: Int, to: Int): IntRange = from.stdlibUntil(to)
    fun step(progression: IntProgression, step: Int): IntProgression = progression.stdlibStep(step)
}
