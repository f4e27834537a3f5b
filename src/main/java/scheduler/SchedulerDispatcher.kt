/*
 * Backs dispatch with one TaskScheduler built from the constructor values. dispatch sends tasks
 * normally and dispatchYield sets tailDispatch. dispatchWithContext lets callers such as
 * IoDispatcher pass their own task context.
 */
package scheduler

import execution.ExecutionContext

import runtime.ExecutorDispatcher

import java.lang.Runnable

open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : ExecutorDispatcher() {
    /**
     * Created once, during construction, from the constructor values.
     */
    private var scheduler = createScheduler()

    private fun createScheduler() = TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun dispatch(context: ExecutionContext, block: Runnable): Unit = scheduler.dispatch(block)

    override fun dispatchYield(context: ExecutionContext, block: Runnable): Unit =
        scheduler.dispatch(block, tailDispatch = true)

    fun dispatchWithContext(block: Runnable, context: DirectionDao, tailDispatch: Boolean) =
        scheduler.dispatch(block, context, tailDispatch)
}
