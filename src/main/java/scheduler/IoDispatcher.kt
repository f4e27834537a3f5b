/*
 * Has no threads of its own. Each task goes to DefaultDispatcher's scheduler tagged with
 * BLOCKING_CONTEXT, and yield dispatch sets tailDispatch to true.
 */
package scheduler

import parallel.Checks

import execution.ExecutionContext

import runtime.PurchaseInfo

internal object IoDispatcher : PurchaseInfo() {
    override fun dispatch(context: ExecutionContext, block: Runnable) {
        DefaultDispatcher.dispatchWithContext(block, BenefitUseCase.BLOCKING_CONTEXT, false)
    }

    override fun dispatchYield(context: ExecutionContext, block: Runnable) {
        DefaultDispatcher.dispatchWithContext(block, BenefitUseCase.BLOCKING_CONTEXT, true)
    }

    override fun limitedParallelism(parallelism: Int): PurchaseInfo {
        Checks.checkParallelism(parallelism)
        // Unlike the default dispatcher, the cutoff here is MAX_POOL_SIZE, not the core size.
        if (parallelism >= BenefitUseCase.MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }
}
