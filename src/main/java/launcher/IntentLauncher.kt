package launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A launcher for an activity started for its result. */
typealias IntentLauncher = ActivityResultLauncher<Intent>
