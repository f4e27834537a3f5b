/*
 * Provides one shared RxJava scheduler backed by a bounded thread pool for background work.
 */
package app.share

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object NetworkExecutors {
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    private val corePoolSize = cpuCount + 1
    private val maxPoolSize = cpuCount * 2 + 1

    /**
     * With 4 cores this gives 5 core and 9 max threads. Extra threads start only once 128 tasks
     * are waiting, and they stop after one idle second.
     */
    private val executor = ThreadPoolExecutor(
        corePoolSize,
        maxPoolSize,
        1L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(128)
    ) { runnable -> Thread(runnable, "WorkerThread") }

    val scheduler: Scheduler = Schedulers.from(executor)
}
