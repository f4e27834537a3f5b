/*
 * A Checkable whose check always fails, marking an unauthorized outcome.
 */
package app.payment

class NotAuthorizedResult : Checkable<Unit>{
    override fun isChecked(): Boolean = false
}
