/*
 * Uploads byte arrays to Firebase Storage through one shared instance and reports start and
 * failure as messages posted to EventBus.
 */
package app.core

import com.google.firebase.storage.FirebaseStorage
import events.EventBus

object FirebaseStorageUploader {

    @JvmField
    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    /** The same instance as [storage], for callers that read it through INSTANCE. */
    fun getStorage(): FirebaseStorage = storage

    fun uploadBytes(destPath: String, fileName: String, fileBytes: ByteArray) {
        try {
            EventBus.post { "uploadBytes" }
            // 创建存储引用
            val storageRef = storage.reference.child(destPath).child(fileName)
            // putBytes runs asynchronously, so this method returns before the upload ends; only
            // failures are reported, by the failure listener.
            storageRef.putBytes(fileBytes)
                .addOnFailureListener { e -> EventBus.post { "uploadBytes failed: $e" } }
                .addOnSuccessListener { }
                .addOnCanceledListener { }
                .addOnCompleteListener { }
        } catch (e: Exception) {
            // Catches errors thrown synchronously while building the reference or starting the
            // upload.
            e.printStackTrace()
            Result.failure<Unit>(e)
            EventBus.post { "uploadBytes failed: $e" }
        }
    }
}
