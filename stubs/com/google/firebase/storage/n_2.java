// Stand-in for Cloud Storage for Firebase (not the real SDK): a storage task (obfuscated name kept). It only carries
// the lock its listener lists are changed under; the stand-in's uploads finish at once (see StorageReference).
package com.google.firebase.storage;

public class n_2 {
    /** The lock that guards this task's listener lists. */
    public final Object a = new Object();

    public n_2() {
        o_2.c.register(this);
    }

    /** A snapshot of a storage task's state, handed to its listeners. */
    public interface a_2 {
    }
}
