// Stand-in for Firebase Crashlytics (not the real SDK): a source that hands its breadcrumbs to a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
