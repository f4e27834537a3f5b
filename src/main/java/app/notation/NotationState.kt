/*
 * Base for linked notation states that each consume one character through transition and may point
 * to a child state.
 */
package app.notation

abstract class NotationState(val child: NotationState?) {
    abstract fun transition(character: Char): StepResult
    open fun createStep(): StepResult? = null
    /**
     * The !! operator throws NullPointerException when child is null.
     */
    open fun requireParent(): NotationState = child!!
    abstract override fun toString(): String
}
