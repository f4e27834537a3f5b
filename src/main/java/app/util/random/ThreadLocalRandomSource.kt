/*
 * Backs AbstractRandom with the calling thread's ThreadLocalRandom, fetched anew each time impl is
 * read.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : random.AbstractRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()
}
