/*
 * Adapts a DiskLruCache to the Cache interface. Each string key is hashed to a SHA-256 hex name
 * before it reaches the LRU cache. Snapshots and editors come back wrapped in SnapshotImpl and
 * EditorImpl. A snapshot can open an editor, and committing an editor yields a fresh snapshot, so
 * callers move between reading and writing one entry through these two wrappers.
 */
package app.httpcache

import app.dispatch.DispatcherHolder
import app.filesystem.ByteString.Companion.encodeUtf8
import app.filesystem.FileSystem
import app.filesystem.FileSystemBase
import app.filesystem.Path

import java.io.IOException

internal class DiskCache(
    capacity : Long,
    private val fileSystem : FileSystem,
    directory : Path,
    dispatcher : DispatcherHolder
) : Cache {
    
    private val diskLruCache = DiskLruCache(capacity, fileSystem, directory, dispatcher)
    
    @Throws(IOException::class)
    override fun get(key : String): EditorImpl? {
        val editor = diskLruCache.edit(key.digest())
        return editor?.let { EditorImpl(it) }
    }
    
    @Throws(IOException::class)
    override fun edit(key : String): SnapshotImpl? {
        val editor = diskLruCache.get(key.digest())
        return editor?.let { SnapshotImpl(it) }
    }
    
    override fun fileSystemRoot(): FileSystemBase = fileSystem
    
    /**
     * Hashing gives every key a fixed 64-character hex name, whatever characters the original key
     * contains.
     */
    private fun String.digest() = encodeUtf8().digest("SHA-256").hex()
    
    
    // File index 0 holds the metadata, index 1 the data.
    class SnapshotImpl(
        private val snapshot : DiskLruCache.Snapshot
    ) : Cache.Snapshot {
        
        // Both path getters throw IllegalStateException once the snapshot is closed, so paths are
        // never handed out after close.
        override val metadata : Path
            get() {
                if (snapshot.closed) throw IllegalStateException("snapshot is closed")
                return snapshot.entry.cleanFiles[0]
            }
        
        override val data : Path
            get() {
                if (snapshot.closed) throw IllegalStateException("snapshot is closed")
                return snapshot.entry.cleanFiles[1]
            }
        
        @Throws(IOException::class)
        override fun openEditor(): DiskCache.EditorImpl? {
            // A null from snapshot.edit() passes through as null; anything else is wrapped.
            return snapshot.edit()?.let(::EditorImpl)
        }
        
        override fun close() {
            snapshot.close()
        }
    }
    
    
    class EditorImpl(
        private val editor : DiskLruCache.Editor
    ) {
        
        @Throws(IOException::class)
        fun edit(): DiskCache.SnapshotImpl? {
            // Commits the pending write and wraps the resulting snapshot; a null from commitAndGet
            // stays null.
            return editor.commitAndGet()?.let(::SnapshotImpl)
        }
        
        @Throws(IOException::class)
        fun newSink(): Path = editor.newFile(0)
    }
}
