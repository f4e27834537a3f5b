/*
 * Serializable push notification record whose unread flag is its only mutable field.
 */
package app.push

import java.io.Serializable

data class PushModel(
        val id: Long,
        val dateString: String,
        val title: String,
        val body: String,
        val payloadInfo: String,
        val payloadType: String,
        var unread: Boolean
) : Serializable
