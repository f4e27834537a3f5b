/*
 * Outcome of one state transition: next state, optional inserted and value characters, and a pass
 * flag.
 */
package app.notation

class StepResult(
    val state: NotationState,
    val insert: Char?,
    val pass: Boolean,
    val value: Char?
)
