// Stand-in for Firebase A/B Testing (not the real SDK): an experiment update that could not be made.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
