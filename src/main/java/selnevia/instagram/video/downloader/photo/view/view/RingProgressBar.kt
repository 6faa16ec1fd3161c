/*
 * Draws a circular progress indicator: a filled center disc, a full track ring, a progress arc
 * from the top and an optional centered percentage label. The public progress is the target and
 * the private animProgress is what gets drawn. The setter and onDraw move animProgress toward the
 * target one unit per frame, re-posting every 10 ms until the two match. Colors, sizes and
 * hideText come from styled attributes read once in init.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import selnevia.instagram.video.downloader.photo.R
import app.resources2.AttrIds

class RingProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Target in percent, with 100 filling the ring. The first positive value set while
     * animProgress is 0 is shown at once. A larger value steps the drawn value up by one and
     * onDraw finishes the climb, while a smaller one snaps it down. Going from 40 to 70 draws 41
     * now and reaches 70 after 29 more frames.
     */
    var progress: Int = 0
        set(value) {
            if (value > 0 && animProgress == 0) {
                field = value
                animProgress = value
            } else {
                field = value
                if (value > animProgress) {
                    animProgress++
                } else {
                    animProgress = value
                }
            }
            postInvalidate()
        }

    private var animProgress = 0

    // Painting tools
    private val paint = Paint()

    // Background border color
    private var trackColor = ContextCompat.getColor(getContext(), android.R.color.white)

    // Foreground color
    private var progressColor = ContextCompat.getColor(getContext(), R.color.colorPrimary)

    private var strokeWidth = 10

    private var textSize = 20

    private var textColor = ContextCompat.getColor(getContext(), android.R.color.white)

    private var textStyle = Typeface.NORMAL

    private var centerColor: Int = Color.argb(102, 0, 0, 0)
    private val maxProgress = -1
    private val currentValue = -1
    private val textBounds = Rect()
    private val arcBounds = RectF()

    private var hideText: Boolean = false

    init {
        val mTypeArray = getContext().obtainStyledAttributes(attrs, AttrIds.textAttrs)

        // Get the custom attributes of the view
        trackColor = mTypeArray.getColor(0, trackColor)

        progressColor = mTypeArray.getColor(
            2,
            progressColor
        )

        textStyle = mTypeArray.getColor(7, Typeface.NORMAL)

        // The default is 10 dp rounded to whole pixels: density 2.0 gives 20.5, truncated to 20
        // px. textSize uses the same rounding for 20 dp.
        strokeWidth =
            mTypeArray.getDimension(4, (getContext().resources.displayMetrics.density * 10.0f + 0.5f).toInt().toFloat()).toInt()

        textSize = mTypeArray.getDimension(6, (getContext().resources.displayMetrics.density * 20.0f + 0.5f).toInt().toFloat()).toInt()

        textColor = mTypeArray.getColor(5, textColor)
        centerColor = mTypeArray.getColor(3, centerColor)
        hideText = mTypeArray.getBoolean(1, false)
        mTypeArray.recycle()

        paint.isAntiAlias = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animProgress = progress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = (width / 2).toFloat()
        val cy = (width / 2).toFloat()
        // The radius reaches the middle of the stroke. With width 200 and stroke 20 it is 90, and
        // the disc of radius 80 ends at the stroke's inner edge.
        val radius = (width / 2 - strokeWidth / 2).toFloat()
        paint.style = Paint.Style.FILL
        paint.color = centerColor
        paint.typeface = Typeface.defaultFromStyle(textStyle)
        paint.strokeWidth = 0f
        canvas.drawCircle(cx, cy, radius - strokeWidth.toFloat() / 2f, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = trackColor
        // Draw a circle
        canvas.drawCircle(cx, cy, radius, paint)
        // Set the arc border
        arcBounds.set(
                (strokeWidth / 2).toFloat(), (strokeWidth / 2).toFloat(),
                (width - strokeWidth / 2).toFloat(), (width - strokeWidth / 2).toFloat()
        )
        paint.color = progressColor
        // The math is done in integers before conversion, so 50 gives 180 degrees and 33 gives
        // 118. The arc starts at 270 degrees, the top, and runs clockwise.
        val sweep = (animProgress * 360 / 100).toFloat()
        canvas.drawArc(arcBounds, 270f, sweep, false, paint)

        //Draw text
        val value: String = if (maxProgress != -1) {
            "$currentValue/$maxProgress"
        } else {
            (animProgress * 100 / 100).toString() + "%"
        }

        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = textSize.toFloat()
        paint.strokeWidth = 0f
        textBounds.set(0, 0, 0, 0)
        paint.getTextBounds(value, 0, value.length, textBounds)
        if (!hideText) {
            val x = (width / 2 - textBounds.width() / 2).toFloat()
            // Ascent is negative, so subtracting half of descent plus ascent centers the glyphs
            // vertically on cy.
            val y = cy - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(value, x, y, paint)
        }

        // Move the displayed progress one step towards the target per frame
        if (animProgress != progress) {
            animProgress += if (animProgress < progress) 1 else -1
            postInvalidateDelayed(10)
        }
    }
}
