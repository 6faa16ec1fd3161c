// Stand-in for Firebase Installations (not the real SDK): told when the installation id changes (obfuscated member
// name kept).
package com.google.firebase.installations.internal;

public interface FidListener {
    void a();
}
