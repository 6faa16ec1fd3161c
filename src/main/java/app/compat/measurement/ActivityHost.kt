package app.compat.measurement

import android.app.Activity
import androidx.databinding.ViewDataBinding

/** The screen that holds the settings drawer, as its click handler reaches it: the activity and its root binding. */
class ActivityHost(@JvmField val activity: Activity, @JvmField val binding: ViewDataBinding)
