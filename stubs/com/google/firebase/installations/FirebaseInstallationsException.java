// Stand-in for Firebase Installations (not the real SDK): the error type of installation calls.
package com.google.firebase.installations;

import com.google.firebase.FirebaseException;

public class FirebaseInstallationsException extends FirebaseException {
    public FirebaseInstallationsException() {
        super("Firebase Installations failed.");
    }

    public FirebaseInstallationsException(String message) {
        super(message);
    }
}
