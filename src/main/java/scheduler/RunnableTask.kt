/*
 * Adapts a plain Runnable to a SchedulerTask. Because the call is in finally, afterTask runs on
 * the task context even when the block throws.
 */
package scheduler

import runtime.DebugStrings

class RunnableTask(
    @JvmField public val block: Runnable,
    submissionTime: Long,
    taskContext: DirectionDao
) : SchedulerTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String = "Task[${DebugStrings.classSimpleName(block)}@${DebugStrings.hexAddress(block)}, " +
            "$submissionTime, $taskContext]"
}
