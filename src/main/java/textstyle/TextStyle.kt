package textstyle

import android.graphics.Typeface
import android.widget.TextView

/** Shows the text bold (a selected tab's title) or in the normal weight. */
fun TextView.setBoldText(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
