/*
 * Holds one shared, bounded thread pool and exposes it as an RxJava Scheduler, so work scheduled
 * on it runs on threads named WorkerThread.
 */
package util

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object ThreadPools {

    private val NUM_CORES = Runtime.getRuntime().availableProcessors()
    private val NUMBER_OF_CORES = NUM_CORES + 1
    private const val KEEP_ALIVE_TIME = 1L
    private const val QUEUE_SIZE = 128
    private val MAX_THREADS = (NUM_CORES * 2) + 1

    /**
     * On 4 cores there are 5 core threads and up to 128 queued tasks; only a full queue grows the
     * pool to 9 threads, beyond that submissions are rejected, and extra threads stop after 1 idle
     * second.
     */
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        NUMBER_OF_CORES,
        MAX_THREADS,
        KEEP_ALIVE_TIME,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(QUEUE_SIZE)
    ) { r -> createThread(r) }
    private val scheduler: Scheduler = Schedulers.from(executor)

    private fun createThread(r: Runnable): Thread {
        return Thread(r, "WorkerThread")
    }

    fun getScheduler(): Scheduler {
        return scheduler
    }
}
