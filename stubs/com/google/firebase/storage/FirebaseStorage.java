// Stand-in for Cloud Storage for Firebase (not the real SDK): no bucket; uploads are written under
// the app's files directory in "firebase-storage/<path>".
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public final class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File root() {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
    }
}
