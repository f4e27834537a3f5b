/*
 * Adapts a java.util.Random to RandomSource by forwarding both nextInt calls to impl.
 */
package random

import java.util.Random

public abstract class AbstractRandom : RandomSource() {

    public abstract val impl: Random

    override fun nextInt(): Int = impl.nextInt()
    override fun nextInt(until: Int): Int = impl.nextInt(until)
}
