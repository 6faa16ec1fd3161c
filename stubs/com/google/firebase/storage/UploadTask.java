// Stand-in for Cloud Storage for Firebase (not the real SDK): holds the snapshot type of a finished
// upload to the local stand-in store.
package com.google.firebase.storage;

public final class UploadTask {
    private UploadTask() {
    }

    public static final class TaskSnapshot {
        private final StorageReference storage;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference storage, long bytesTransferred) {
            this.storage = storage;
            this.bytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return bytesTransferred;
        }
    }
}
