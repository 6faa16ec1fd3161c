package recommend

import androidx.lifecycle.MutableLiveData
import app.dialog.RecommendDialog

/** Whether the "recommend to friends" entry still shows its red dot (false once the dialog was seen). */
val recommendShown: MutableLiveData<Boolean>
    get() = RecommendDialog.getRecommendShown()
