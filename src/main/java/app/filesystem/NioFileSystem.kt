/*
 * Implements RenameClick's metadata lookup and atomic move over java.nio.file, converting LockView
 * paths with toNioPath. metadata reads basic attributes without following symlinks, so a link
 * reports its own type and size. The link's target is read separately and turned back into a
 * LockView. Every timestamp goes through fileTimeToMillis. atomicMove maps NIO failures to java.io
 * exceptions: a missing file becomes FileNotFoundException, and a file system without atomic moves
 * yields IOException.
 */
package app.filesystem

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : RenameClick() {
    companion object {
        /**
         * Maps a FileTime of exactly 0 ms (the epoch) to null, so an epoch value is reported as no
         * timestamp.
         */
        @JvmStatic
        fun fileTimeToMillis(time: FileTime): Long? = time.toMillis().takeIf { it != 0L }
    }

    override fun metadata(path: LockView): ShareUtils? {
        val nioPath = path.toNioPath()

        val attributes = try {
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (ignored: FileSystemException) {
            // File didn't exist or we couldn't access it.
            return null
        }

        val symlinkTarget: Path? = if (attributes.isSymbolicLink) {
            // The target is returned as stored in the link, so it may be a relative path.
            Files.readSymbolicLink(nioPath)
        } else {
            null
        }

        return ShareUtils(
            isRegularFile = attributes.isRegularFile,
            isDirectory = attributes.isDirectory,
            symlinkTarget = symlinkTarget?.let { LockView.get(it.toString(), false) },
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.let(::fileTimeToMillis),
            lastModifiedAtMillis = attributes.lastModifiedTime()?.let(::fileTimeToMillis),
            lastAccessedAtMillis = attributes.lastAccessTime()?.let(::fileTimeToMillis)
        )
    }

    override fun atomicMove(source: LockView, target: LockView) {
        val sourcePath = source.toNioPath()
        val targetPath = target.toNioPath()
        try {
            Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
        } catch (e: NoSuchFileException) {
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun toString() = "NioSystemFileSystem"
}
