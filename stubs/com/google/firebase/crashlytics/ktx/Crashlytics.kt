// Stand-in for Firebase Crashlytics ktx (not the real SDK): `Firebase.crashlytics` gives the
// FirebaseCrashlytics stand-in.
@file:JvmName("CrashlyticsKt")

package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
