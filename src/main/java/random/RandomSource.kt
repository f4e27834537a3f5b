/*
 * Abstract source of random ints. Its companion Default is itself a RandomSource that forwards
 * every call to one shared ThreadLocalRandomSource, so RandomSource.nextInt() works without an
 * instance.
 */
package random

import java.io.Serializable
import app.util.random.ThreadLocalRandomSource

public abstract class RandomSource {

    public abstract fun nextInt(): Int
    public abstract fun nextInt(until: Int): Int

    /**
     * The default random number generator used
     */
    public companion object Default : RandomSource(), Serializable {

        private val DEFAULT: RandomSource = ThreadLocalRandomSource()

        override fun nextInt(): Int = DEFAULT.nextInt()
        override fun nextInt(until: Int): Int = DEFAULT.nextInt(until)

    }
}
