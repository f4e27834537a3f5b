/*
 * Coordinates one select over a single volatile state field that, after construction, changes only
 * by compare-and-set; its kind (registration marker, List, k_2, winning ClauseData, completed or
 * cancelled marker) decides each step of selectInternal. trySelect and trySelectResult both map
 * selectInternal's int code, while f moves any non-completed state to cancelled and runs
 * completeRegistration on each stored clause before dropping the list.
 */
package app.coroutines.select

import dm.d0_2
import ej.l_2
import ej.q_2
import ti.s_2
import ui.o_2
import xi.g_2
import yl.i_2
import yl.k_2
import yl.q2_2
import yl.v0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SelectImplementation<R>(override val context: g_2) : i_2(), SelectInstance<R>, q2_2 {

    @Volatile
    private var state: Any? = stateRegistration()
    /**
     * Result of the winning clause; written before tryResume and reset to null if that resume
     * fails.
     */
    private var result: Any? = null
    private var cont: Any? = null
    private var resumeMode: Int = 0
    /**
     * While null, findClause returns null, so the k_2 branch of selectInternal keeps retrying and
     * f skips completeRegistration.
     */
    private var clauses: MutableList<ClauseData>? = null

    internal inner class ClauseData(
        @JvmField val clauseObject: Any?,
        private val clauseParam: Any?,
        @JvmField val processResFunc: q_2<SelectInstance<*>, Any?, Any?, l_2<Throwable, s_2>>?,
        @JvmField var completionState: Any?
    ) {
        @JvmField var resumeMode: Int = 0

        /**
         * Runs processResFunc with this instance, the clause parameter and the result, giving the
         * token passed to tryResume; null when there is no function.
         */
        fun onCancellation(instance: SelectInstance<*>, internalResult: Any?): l_2<Throwable, s_2>? {
            return processResFunc?.e(instance, clauseParam, internalResult)
        }

        /**
         * Calls o with the clause's resumeMode when completionState is a d0_2, or f when it is a
         * v0_2; any other value is left alone.
         */
        fun completeRegistration() {
            val handle = completionState
            if (handle is d0_2<*>) {
                handle.o(resumeMode, null, context)
            } else if (handle is v0_2) {
                handle.f()
            }
        }
    }

    /**
     * Matches by reference identity; a stored list with no matching object throws
     * IllegalStateException.
     */
    private fun findClause(clauseObject: Any?): ClauseData? {
        val clauses = this.clauses ?: return null
        return clauses.firstOrNull { it.clauseObject === clauseObject }
            ?: throw IllegalStateException("Clause with object $clauseObject is not found")
    }

    /**
     * Returns 0 when this clause wins and resumption succeeds, 1 when the clause object is
     * recorded during registration, 2 when cancelled or resumption fails, and 3 when a clause
     * already won or the select completed. A failed compare-and-set means another thread changed
     * state, so the loop rereads it.
     */
    private fun selectInternal(clauseObject: Any?, result: Any?): Int {

        loop@ while (true) {
            val curState = state
            when {
                curState is k_2 -> {
                    val clause = findClause(clauseObject) ?: continue@loop
                    val token = clause.onCancellation(this, result)
                    // The state becomes the winning ClauseData before resuming, so any later
                    // caller gets 3.
                    if (stateUpdater.compareAndSet(this, curState, clause)) {
                        this.result = result
                        return if (tryResume(curState, token)) {
                            0
                        } else {
                            this.result = null
                            return 2
                        }
                    }
                }
                curState == stateCompleted() || curState is SelectImplementation<*>.ClauseData -> return 3
                curState == stateCancelled() -> return 2
                curState == stateRegistration() -> {
                    if (stateUpdater.compareAndSet(
                            this,
                            curState,
                            o_2.e(clauseObject)
                        )
                    ) {
                        return 1
                    }
                }
                curState is List<*> -> {
                    if (stateUpdater.compareAndSet(
                            this,
                            curState,
                            o_2.o0(curState, clauseObject)
                        )
                    ) {
                        return 1
                    }
                }
                else -> error("Unexpected state: $curState")
            }
        }
    }

    override fun trySelect(clauseObject: Any?, result: Any?) =
        selectInternal(clauseObject, result) == 0

    override fun b(cont: d0_2<*>?, resumeMode: Int) {
        this.cont = cont
        this.resumeMode = resumeMode
    }

    override fun selectInRegistrationPhase(internalResult: Any?) {
        this.result = internalResult
    }

    override fun f(cause: Throwable?) {
        while (true) {
            val curState = state
            if (curState === stateCompleted()) return
            if (stateUpdater.compareAndSet(this, curState, stateCancelled())) {
                val clauses = this.clauses ?: return
                clauses.forEach { it.completeRegistration() }
                this.result = noResult()
                this.clauses = null
                return
            }
        }
    }

    override fun invoke(cause: Throwable?): s_2 {
        f(cause)
        return s_2.a
    }

    fun trySelectResult(clauseObject: Any?, result: Any?): SelectResult = toSelectResult(selectInternal(clauseObject, result))


    companion object {
        // AtomicReferenceFieldUpdater requires its target field to be volatile, hence @Volatile on
        // state.
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImplementation::class.java, Any::class.java, "state"
        )
    }
}
