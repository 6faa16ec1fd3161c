/*
 * Wraps a sink so that IOExceptions from write, flush or close are passed to onException instead
 * of propagating. The first failure sets hasErrored, and after that writes discard their bytes.
 * Callers can keep writing and check hasErrored afterwards.
 */
package app.httpcache

import app.filesystem.Buffer
import app.filesystem.ForwardingSink
import app.filesystem.Sink
import app.task.CallbackDispatcher

import java.io.IOException

internal class FaultHidingSink(
    delegate: Sink,
    val onException : CallbackDispatcher
) : ForwardingSink(delegate) {
    
    @JvmField var hasErrored : Boolean = false
    
    
    override fun write(source : Buffer, byteCount : Long) {
        // Eat all writes if our delegate has thrown.
        if (hasErrored) {
            // Skipping still consumes byteCount bytes from source, so the caller's buffer advances
            // as if the write had succeeded.
            source.skip(byteCount)
            return
        }
        
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }
    
    /**
     * Flush and close still reach the delegate after an error; only write is short-circuited.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }
    
    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }
}
