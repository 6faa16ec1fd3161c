// Stand-in for Firebase (not the real SDK): the `Firebase` entry object that the ktx extension
// properties (Firebase.analytics, Firebase.crashlytics) hang on.
package com.google.firebase.ktx

object Firebase
