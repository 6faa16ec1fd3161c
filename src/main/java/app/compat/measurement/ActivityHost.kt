package app.compat.measurement

import android.app.Activity
import androidx.databinding.ViewDataBinding

/** A screen and its layout binding, as the drawer's menu handler (app.main.SettingsClickHandler) reads them. */
class ActivityHost(@JvmField val activity: Activity, @JvmField val binding: ViewDataBinding?)
