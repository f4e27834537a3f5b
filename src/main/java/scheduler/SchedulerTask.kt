/*
 * Base task carrying a mutable submission time and task context. The no-argument constructor sets
 * them to 0 and NON_BLOCKING_CONTEXT.
 */
package scheduler

public abstract class SchedulerTask(
    @JvmField public var submissionTime: Long,
    @JvmField public var taskContext: DirectionDao
) : Runnable {
    @Suppress("unused")
    constructor() : this(0, BenefitUseCase.NON_BLOCKING_CONTEXT)
}
