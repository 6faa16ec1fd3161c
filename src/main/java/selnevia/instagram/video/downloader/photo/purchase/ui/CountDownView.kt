/*
 * Draws a countdown as three rounded blocks for hours, minutes and seconds, with a colon centered
 * in each gap. Sizes, colors, the starting seconds and auto-start come from styled attributes read
 * in init, and setters may override them later. onMeasure fixes the centers that onDraw lays
 * everything around. startTimer drives a java.util.Timer that decrements the seconds every second,
 * posts a redraw to the UI thread, and at zero stops and calls the finish listener.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.purchase.BgColorInfo
import app.resources2.AttrIds
import java.util.Timer
import java.util.TimerTask

/**
 * used in festival
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    /**
     * Read on each use, so dpToPx follows the current display density.
     */
    private val screenDensity: Float
        get() = resources.displayMetrics.density
    /**
     * Int pixels from dpToPx: 80 dp at density 2.0 is (160 + 0.5).toInt() = 160. Blocks are
     * square, so this is also their height.
     */
    private var digitWidth = 80f.dpToPx() // 数字背景的宽度
    private var cornerRadius = 0f.dpToPx() // 圆角半径
    private val digitCount: Int = 3        // 数字块个数固定为3个
    private var bgColor = Color.BLACK //数字背景颜色
    private var textColor = Color.WHITE //数字颜色
    private var digitTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 50f, resources.displayMetrics
    ).toInt() // 数字字体大小
    private var semicolonColor = Color.WHITE
    private var semicolonTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 60f, resources.displayMetrics
    ).toInt() // 冒号字体大小
    private var digitSpacing = 20f.dpToPx() // 数字之间的间距
    /**
     * Default of 60 seconds when neither the attribute nor setCountDownTime supplies one.
     */
    private var remainingSeconds = 1 * 60 //剩余未倒计时的剩余秒数
    private val bgPaint = Paint()
    /**
     * Optional block gradient, used only when it has at least two colors and the view has been
     * measured.
     */
    private var bgColorInfo: BgColorInfo? = null
    private val digitPaint = TextPaint()
    private val semicolonPaint = TextPaint() //":"的画笔
    private var timer: Timer? = null
    /**
     * Both are set in onMeasure and stay 0 until the first measure pass.
     */
    private var centerY = 0f
    private var centerX = 0f
    private var autoStart = false
    private var finishCallback: (() -> Unit)? = null

    /**
     * Reads AttrIds.shapeAttrs by index, and each value keeps the current field as its default
     * when the attribute is absent. It runs from init before the paints are configured, so the
     * paints pick up the attribute values.
     */
    fun initAttr(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, AttrIds.shapeAttrs)
        digitSpacing =
            typedArray.getDimensionPixelSize(2, digitSpacing)
        cornerRadius =
            typedArray.getDimensionPixelSize(3, cornerRadius)
        digitTextSize =
            typedArray.getDimensionPixelSize(7, digitTextSize)
        digitWidth =
            typedArray.getDimensionPixelSize(8, digitWidth)
        textColor = typedArray.getColor(
            6, textColor
        )
        semicolonTextSize = typedArray.getDimensionPixelSize(
            7, semicolonTextSize
        )
        semicolonColor =
            typedArray.getColor(
                4, semicolonColor
            )
        bgColor =
            typedArray.getColor(1, bgColor)
        remainingSeconds = typedArray.getInt(
            9,
            remainingSeconds
        )
        autoStart = typedArray.getBoolean(0, autoStart)
        typedArray.recycle()
    }

    fun setBgColor(color: Int) {
        bgColor = color
        bgPaint.color = color
    }

    fun setTextColor(color: Int) {
        textColor = color
        digitPaint.color = color
    }

    fun setSemicolonColor(color: Int) {
        semicolonColor = color
        semicolonPaint.color = color
    }

    fun setBgColorInfo(bgColorInfo: BgColorInfo) {
        this.bgColorInfo = bgColorInfo
    }

    fun setCountDownFinishListener(listener: () -> Unit) {
        finishCallback = listener
    }

    /**
     * Only replaces the seconds. The display changes on the next draw, and a running timer keeps
     * counting down from the new value.
     */
    fun setCountDownTime(seconds: Int) {
        remainingSeconds = seconds
    }

    /**
     * Runs after the field initializers above it, so initAttr overwrites their defaults before the
     * paints copy them.
     */
    init {
        initAttr(attrs)
        setBackgroundColor(Color.TRANSPARENT)
        // 初始化画笔
        bgPaint.style = Paint.Style.FILL
        digitPaint.apply {
            color = textColor
            isAntiAlias = true
            textSize = digitTextSize.toFloat()
        }
        semicolonPaint.apply {
            color = semicolonColor
            isAntiAlias = true
            isFakeBoldText = true
            strokeWidth = 3f
            style = Paint.Style.FILL_AND_STROKE
            textSize = semicolonTextSize.toFloat()
        }

        // With autoStart set, counting begins at construction without an explicit startTimer call.
        if (autoStart)
            startTimer()
    }

    fun startTimer() {
        // Does nothing while a timer exists or when no seconds remain, so repeated calls never
        // stack timers.
        if (timer == null && remainingSeconds > 0) {
            timer = Timer()
            // The first tick comes after one second, then one every second, on the Timer's own
            // thread.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    remainingSeconds--
                    post { invalidate() }
                    if (remainingSeconds <= 0) {
                        // The finish listener runs on the timer thread. Clearing timer lets
                        // startTimer run again after a new time is set.
                        finishCallback?.invoke()
                        cancel()
                        timer!!.cancel()
                        timer = null
                    }
                }
            }, 1000, 1000)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A zero radius becomes 5 dp on the first draw.
        if (cornerRadius == 0)
            cornerRadius = 5f.dpToPx()

        // 计算总可用空间
        val totalWidth = width
        val digitHeight = digitWidth // 高度等于宽度

        // For example, digitWidth 160 and spacing 40 give 3*160 + 2*40 = 560. In a 600 px view,
        // integer division gives startX 20, with blocks at 20, 220 and 420.
        val totalDigitsWidth = digitCount * digitWidth
        val totalSpacingWidth = (digitCount - 1) * digitSpacing
        val totalContentWidth = totalDigitsWidth + totalSpacingWidth

        // 计算起始X坐标（居中）
        var startX = (totalWidth - totalContentWidth) / 2
        val yTop = centerY - (digitHeight / 2)

        // 绘制圆角矩形背景
        for (i in 0 until digitCount) {
            val left = startX + (digitWidth + digitSpacing) * i
            val right = left + digitWidth
            val bottom = centerY + (digitHeight / 2)

            // Plain bgColor is used when the color list is missing, holds fewer than two colors,
            // or centerX is still 0 before measuring. Otherwise each block gets its own shader.
            val rectF = RectF(left.toFloat(), yTop, right.toFloat(), bottom)
            // 图形模版背景色  默认是纯色   设置渐变色后加载渐变色
            if (bgColorInfo?.colorList.isNullOrEmpty() || bgColorInfo!!.colorList.size < 2 || centerX <= 0) {
                bgPaint.color = bgColor
            } else {
                bgColorInfo?.let { bgColorInfo ->
                    bgColorInfo.colorList.takeIf { it.size >= 2 }
                        ?.let { colorArray ->
                            bgPaint.shader =
                                when (bgColorInfo.direction) {
                                    "vertical" -> {
                                        // "vertical" runs top to bottom across this block only.
                                        LinearGradient(
                                            left.toFloat(),
                                            yTop,
                                            left.toFloat(),
                                            bottom,
                                            colorArray.toIntArray(),
                                            null,
                                            Shader.TileMode.CLAMP
                                        )
                                    }

                                    "radial" -> {
                                        // Uses only the first two colors, centered on the block
                                        // with a radius of 0.75 times digitWidth. Corners beyond
                                        // the radius take the second color through CLAMP.
                                        RadialGradient(
                                            (right + left) / 2f,
                                            (yTop + bottom) / 2f,
                                            (digitWidth * 1.5f) / 2f,
                                            colorArray[0],
                                            colorArray[1],
                                            Shader.TileMode.CLAMP
                                        )
                                    }

                                    else -> {
                                        // Any other direction, including null, gives a
                                        // left-to-right gradient.
                                        LinearGradient(
                                            left.toFloat(),
                                            yTop,
                                            right.toFloat(),
                                            yTop,
                                            colorArray.toIntArray(),
                                            null,
                                            Shader.TileMode.CLAMP
                                        )
                                    }
                                }
                        }

                }
            }
            canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), bgPaint)
        }
        canvas.save()

        // 格式化时间
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60

        // For example, 3725 s gives hours 1, minutes 2, seconds 5, and so "01:02:05". Under an
        // hour the first field is always "00", and 100 hours or more gives three hour digits.
        val timeText =
            StringBuffer().apply {
                if (remainingSeconds >= 3600) {
                    append(hours.takeIf { it < 10 }
                        ?.let { "0${hours}:" } ?: "${hours}:")
                } else {
                    append("00:")
                }
                append(minutes.takeIf { it < 10 }?.let { "0${minutes}:" } ?: "${minutes}:")
                append(seconds.takeIf { it < 10 }?.let { ("0$seconds") } ?: seconds)
            }.toString()
        // 按冒号拆分，并去掉末尾的空串
        val res = timeText.split(":".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        // 绘制数字
        for (i in 0 until digitCount) {
            // The three fields from the split are indexed in step with the blocks.
            val text = res[i]
            val bounds = Rect()
            digitPaint.getTextBounds(text, 0, text.length, bounds)

            // Text is centered horizontally by its desired width. Vertically, the baseline sits
            // half the glyph-bounds height below centerY.
            val textWidth = Layout.getDesiredWidth(text, digitPaint) // 计算文本宽度
            val textHeight = bounds.height()

            val centerX = startX + (digitWidth + digitSpacing) * i + digitWidth / 2
            canvas.drawText(
                text,
                centerX - textWidth / 2,
                centerY + (textHeight / 2),
                digitPaint
            )
        }

        canvas.save()
        // Same origin as the blocks, so the colons line up with the gaps.
        startX = (totalWidth - totalContentWidth) / 2

        val semicolonBound = Rect()
        val semicolonText = ":"
        semicolonPaint.getTextBounds(semicolonText, 0, semicolonText.length, semicolonBound)
        val textWidth =
            Layout.getDesiredWidth(semicolonText, semicolonPaint)
        val textHeight = semicolonBound.height()

        // With the numbers above, the gaps span 180–220 and 380–420, so the colons center at x 200
        // and 400.
        repeat((digitCount - 1)) {
            val startXWithDigit =
                startX + (digitWidth + digitSpacing) * (it + 1) - digitSpacing / 2 - textWidth / 2
            canvas.drawText(
                semicolonText,
                startXWithDigit,
                centerY + (textHeight / 2),
                semicolonPaint
            )
        }
        canvas.save()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取宽高的具体模式和尺寸
        val widthMode = MeasureSpec.getMode(heightMeasureSpec)
        // Width is always the spec size minus horizontal padding. Height follows the height spec's
        // mode: EXACTLY takes its size minus vertical padding, and any other mode uses one block
        // height plus 2 dp.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        // 根据模式计算实际宽高
        val height = if (widthMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        } else {
            digitWidth + 2f.dpToPx()
        }
        // Half the content height is the vertical axis that onDraw centers blocks and text on.
        centerY = height / 2f
        centerX = widthSize / 2f
        setMeasuredDimension(widthSize.toInt(), height.toInt())
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating.
     */
    private fun Float.dpToPx(): Int = (this * screenDensity + 0.5).toInt()

}
