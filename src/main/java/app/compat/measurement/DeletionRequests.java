/*
 * Constructs an ad-services measurement DeletionRequest.Builder with its defaults; nothing is set
 * on it or returned.
 */
package app.compat.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequests {
    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
}
