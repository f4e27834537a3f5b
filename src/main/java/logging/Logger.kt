package logging

import timber.log.Timber

/**
 * App-wide log facade over Timber: the planted trees receive every entry, tagged when a tag is
 * given.
 */
object Logger {

    val instance: Logger get() = this

    fun plant(vararg trees: Timber.Tree) = Timber.plant(*trees)

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun withTag(tag: String): TaggedLogger = tag(tag)

    fun forTag(tag: String): TaggedLogger = tag(tag)

    fun log(message: String) = Timber.d(message)

    fun log(t: Throwable?) = Timber.d(t)

    fun d(t: Throwable?) = Timber.d(t)

    fun e(t: Throwable?) = Timber.e(t)

    /** A release-log entry (the payment SDK's repository). */
    fun rlog(message: String) = Timber.d(message)

    /** Entries of one tag; each call sets the tag for that one entry. */
    class TaggedLogger internal constructor(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
        fun d(message: String) = Timber.tag(tag).d(message)
        fun debug(message: String) = d(message)
        fun i(message: String) = Timber.tag(tag).i(message)
        fun info(message: String) = i(message)
        fun w(t: Throwable?, message: String) = Timber.tag(tag).w(t, message)
        fun warn(t: Throwable?, message: String) = w(t, message)
        fun warn(message: String) = Timber.tag(tag).w(message)
        fun warning(message: String) = warn(message)
        fun e(t: Throwable?, message: String) = Timber.tag(tag).e(t, message)
        fun error(t: Throwable?, message: String) = e(t, message)
        fun error(t: Throwable?) = Timber.tag(tag).e(t)
        fun exception(t: Throwable?, message: String) = e(t, message)
        fun logError(t: Throwable?, message: String) = e(t, message)
        fun logException(t: Throwable?, message: String) = e(t, message)
    }
}

/** Logs this error, when there is one, through [Logger]. */
fun Throwable?.logError() = Logger.e(this)
