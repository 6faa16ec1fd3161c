// Stand-in for Cloud Storage for Firebase (not the real SDK): its component registrar; the factory step app files
// call (obfuscated member name kept) hands out the storage instance.
package com.google.firebase.storage;

import com.google.firebase.components.ComponentContainer;

public final class StorageRegistrar {
    /** Builds the storage component. */
    public static Object a(StorageRegistrar registrar, ComponentContainer container) {
        return FirebaseStorage.getInstance();
    }
}
