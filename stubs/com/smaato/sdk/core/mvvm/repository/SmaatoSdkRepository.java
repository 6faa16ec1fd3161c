// Stand-in for the Smaato SDK (not the real SDK): the ad repository; only the steps that hand a result to a consumer.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    /** Hands a failure to the consumer. */
    @SuppressWarnings("unchecked")
    public static void d(Consumer consumer, Exception error) {
        consumer.accept(error);
    }

    /** Hands a loaded ad to the consumer. */
    @SuppressWarnings("unchecked")
    public static void g(Consumer consumer, AdResponse response) {
        consumer.accept(response);
    }

    /** Hands a failure to the consumer. */
    @SuppressWarnings("unchecked")
    public static void p(Consumer consumer, Throwable error) {
        consumer.accept(error);
    }
}
