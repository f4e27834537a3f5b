/*
 * Lets callers wait for network connectivity. subscribe() returns a CompletableSubject and makes
 * sure a one-time WorkManager request limited to a connected network is queued. When WorkManager
 * runs it, doWork completes and removes every subscriber waiting at that moment. The subscriber
 * list and last request id are process-wide companion state. subscribe() blocks its calling thread
 * while it queries WorkManager.
 */
package io.welleria.android.timetable.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.subjects.CompletableSubject
import java.util.UUID
import java.util.concurrent.ExecutionException
import timber.log.Timber

class NetworkChangingWorker(
        context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object {
        /**
         * Id of the last request enqueued by subscribe(), used to check whether one is still
         * waiting for a network.
         */
        private var workRequestId: UUID? = null
        /**
         * Changed only while holding its own lock, because subscribe() and doWork can run on
         * different threads.
         */
        private val subscribers = ArrayList<CompletableSubject>()

        fun subscribe(): CompletableSubject {
            val subscriber = CompletableSubject.create()
            synchronized(subscribers) { subscribers.add(subscriber) }

            Timber.tag("NetworkChangingWorker").d("Subscribe to network changing. Subscribers count: " + subscribers.size)

            // A request still ENQUEUED is waiting for a connection, so the new subscriber just
            // joins it. get() blocks until WorkManager answers; a request it no longer knows gives
            // null, and a new one is enqueued below.
            workRequestId?.let {
                try {
                    val status = WorkManager.getInstance().getWorkInfoById(it).get()?.state
                    if (status == WorkInfo.State.ENQUEUED) {
                        Timber.tag("NetworkChangingWorker").d("Worker already running. Worker status: " + status.name)
                        return subscriber
                    }
                } catch (e: ExecutionException) {
                    Timber.tag("NetworkChangingWorker").e(e, "Something went wrong while getting network changing worker")
                } catch (e: InterruptedException) {
                    Timber.tag("NetworkChangingWorker").e(e, "Something went wrong while getting network changing worker")
                }

            }

            // Any other case reaches here: no id, or a request that is running, finished or
            // cancelled. Tagged work is cancelled before a fresh request is queued. Subscribers
            // added earlier stay in the list and are completed by whichever request runs next.
            stop()

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = OneTimeWorkRequest.Builder(NetworkChangingWorker::class.java)
                    .addTag("network_changing_worker")
                    .setConstraints(constraints)
                    .build()
            workRequestId = request.id
            WorkManager.getInstance().enqueue(request)
            Timber.tag("NetworkChangingWorker").d("Enqueue a new worker")

            return subscriber
        }

        fun stop() {
            Timber.tag("NetworkChangingWorker").d("Cancel all network changing worker")
            WorkManager.getInstance().cancelAllWorkByTag("network_changing_worker")
        }
    }

    override fun doWork(): Result {
        // The list is copied and cleared under the lock, so onComplete runs outside it.
        // Subscribers added after this point wait for the next request.
        val waiting = synchronized(subscribers) { ArrayList(subscribers).also { subscribers.clear() } }
        waiting.forEach { subscriber -> subscriber.onComplete() }
        Timber.tag("NetworkChangingWorker").d("Successfully executing network change worker")
        // Once this request has SUCCEEDED, the next subscribe() sees it is no longer ENQUEUED and
        // queues a new one.
        return Result.success()
    }
}
