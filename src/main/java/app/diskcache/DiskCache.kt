/*
 * Wraps LruCache so callers can use plain string keys: every key goes through hashKey before it
 * reaches the underlying cache. edit and get return null whenever LruCache gives nothing back.
 * Otherwise the result is wrapped in EditorImpl or SnapshotImpl. The two wrappers convert into
 * each other: a snapshot can open an editor, and an editor can commit and return a snapshot.
 */
package app.diskcache

import net.io.f_2
import net.io.i_2
import net.io.p0_2
import yl.b0_2

class DiskCache(
    val maxSize: Long,
    val directory: p0_2,
    override val fileSystem: i_2,
    cleanupDispatcher: b0_2
) : Cache {

    companion object

    private val lruCache = LruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    private fun hashKey(key: String): String = f_2.d.d(key).H().t()

    override fun edit(key: String): Cache.Editor? {
        val lruEditor = lruCache.edit(hashKey(key)) ?: return null
        return EditorImpl(lruEditor)
    }

    override fun get(key: String): Cache.Snapshot? {
        val snapshot = lruCache.get(hashKey(key)) ?: return null
        return SnapshotImpl(snapshot)
    }


    private class EditorImpl(private val editor: LruCache.LruEditor) : Cache.Editor {

        /**
         * Each entry uses slot 0 for metadata and slot 1 for data. SnapshotImpl reads the same
         * indexes, so a change to this layout must be made in both classes.
         */
        override val metadata: p0_2 get() = editor.file(0)

        override val data: p0_2 get() = editor.file(1)

        override fun abort() {
            editor.abort()
        }

        override fun commitAndGet(): SnapshotImpl? {
            val snapshot = editor.commitAndGet() ?: return null
            return SnapshotImpl(snapshot)
        }

    }

    private class SnapshotImpl(private val snapshot: LruCache.LruSnapshot) : Cache.Snapshot {

        override val metadata: p0_2 get() = snapshot.file(0)

        override val data: p0_2 get() = snapshot.file(1)

        override fun openEditor(): EditorImpl? {
            val editor = snapshot.openEditor() ?: return null
            return EditorImpl(editor)
        }

        override fun close() {
            snapshot.close()
        }

    }

}
