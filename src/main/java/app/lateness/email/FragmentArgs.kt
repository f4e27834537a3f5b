/*
 * Fragment argument holding the lateness record id.
 */
package app.lateness.email

import java.io.Serializable

data class LatenessEmailArgs(
    val latenessId: Long
) : Serializable
