/*
 * Builds the shared SchedulerDispatcher singleton from the BenefitUseCase pool constants. Closing
 * it throws.
 */
package scheduler

import parallel.Checks

import runtime.PurchaseInfo

object DefaultDispatcher : SchedulerDispatcher(
    corePoolSize = BenefitUseCase.CORE_POOL_SIZE,
    maxPoolSize = BenefitUseCase.MAX_POOL_SIZE,
    idleWorkerKeepAliveNs = BenefitUseCase.IDLE_WORKER_KEEP_ALIVE_NS,
    schedulerName = BenefitUseCase.DEFAULT_SCHEDULER_NAME
) {
    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    override fun limitedParallelism(parallelism: Int): PurchaseInfo {
        Checks.checkParallelism(parallelism)
        // A request at or above the core pool size returns this dispatcher itself rather than a
        // limited view.
        if (parallelism >= BenefitUseCase.CORE_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"
}
