// Stand-in for Firebase A/B Testing (not the real SDK): keeps the running experiments it is handed (member named as
// its callers call it); nothing is reported anywhere.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private List<Map<String, String>> experiments = Collections.emptyList();

    /** Replaces every running experiment with the given ones (each a map of experiment fields). */
    public synchronized void replaceExperiments(List<Map<String, String>> replacements) throws AbtException {
        if (replacements == null) {
            throw new AbtException("The replacement experiment list is null.");
        }
        experiments = new ArrayList<>(replacements);
    }

    public synchronized List<Map<String, String>> getExperiments() {
        return Collections.unmodifiableList(experiments);
    }
}
