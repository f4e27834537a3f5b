package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : jj.a_2() {
    /**
     * Each call returns the calling thread's generator, so the result should not be shared with
     * another thread.
     */
    override fun d(): Random = ThreadLocalRandom.current()
}
