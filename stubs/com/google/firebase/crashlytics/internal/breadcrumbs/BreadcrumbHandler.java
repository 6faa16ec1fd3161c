// Stand-in for Firebase Crashlytics (not the real SDK): receives breadcrumbs (short log lines kept with a crash).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
