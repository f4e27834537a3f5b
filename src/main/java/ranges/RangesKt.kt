package ranges

/**
 * These forward to RangesKtBase, so edge cases such as equal or NaN arguments follow its rules.
 */
public fun maxOf(a: Int, b: Int): Int = RangesKtBase.maxOf(a, b)

public fun maxOf(a: Long, b: Long): Long = RangesKtBase.maxOf(a, b)

public fun maxOf(a: Double, b: Double): Double = RangesKtBase.maxOf(a, b)

public fun minOf(a: Int, b: Int): Int = RangesKtBase.minOf(a, b)

public fun minOf(a: Long, b: Long): Long = RangesKtBase.minOf(a, b)

public fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = RangesKtBase.coerceIn(value, minimumValue, maximumValue)

public fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long  = RangesKtBase.coerceIn(value, minimumValue, maximumValue)

public infix fun Int.downTo(to: Int): IntProgression {
    return RangesKtBase.downTo(this, to)
}

infix fun Int.until(to: Int): IntRange {
    return RangesKtBase.until(this, to)
}

public infix fun IntProgression.step(step: Int): IntProgression {
    return RangesKtBase.step(this, step)
}
