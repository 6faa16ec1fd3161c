// Stand-in for Firebase Crashlytics (not the real SDK): holds the breadcrumb handlers registered before analytics is
// available (obfuscated member name kept); analytics events passed to it reach each handler as a breadcrumb.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDeferredProxy {
    private final List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();

    /** Registers a breadcrumb handler. */
    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.handlers.add(handler);
    }

    /** Passes an analytics event on to every registered handler as a breadcrumb. */
    public void onEvent(String name) {
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(name);
        }
    }
}
