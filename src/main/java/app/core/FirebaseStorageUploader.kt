package app.core

import com.google.firebase.storage.FirebaseStorage
import events.EventBus

object FirebaseStorageUploader {

    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    fun uploadBytes(destPath: String, fileName: String, fileBytes: ByteArray) {
        try {
            EventBus.post { "uploadBytes" }
            // 创建存储引用
            val storageRef = storage.reference.child(destPath).child(fileName)
            storageRef.putBytes(fileBytes)
                .addOnFailureListener { }
                .addOnSuccessListener { }
                .addOnCanceledListener { }
                .addOnCompleteListener { }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
            EventBus.post { "uploadBytes failed: $e" }
        }
    }
}
