/*
 * Bundles many unrelated zero-argument actions into one function object: the constructor fixes a
 * branch number and a receiver, and invoke() casts the receiver to the type that branch expects
 * and runs it. Most branches build log text or views, update reward or screen state, or forward a
 * call. Branch 5 is a full image decode: it reads bounds, derives EXIF orientation, picks config,
 * sample size and density scaling, decodes, then redraws the pixels to undo flip and rotation.
 */
package app.dialog.parse

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import app.ad.AdRecord
import app.core.EventTracker
import app.decode.BitmapDecoder
import app.decode.DecodeResult
import app.decode.DensityMetadata
import app.decode.DrawDefaults
import app.decode.ExifSource
import app.decode.Orientation
import app.decode.SupportedMimeTypes
import app.dialog.MoreDialog
import app.filesystem.FileSources
import app.imageutil.ConfigUtils
import app.imageutil.Scaling
import events.EventBus as AppLogger
import app.math.MathUtils
import app.media.ExifReader
import app.message.LogMessage
import app.parse.ParseHub
import app.personal.PersonalPagerAdapter
import app.personal.page.PersonalPageController
import app.preview.ZenroToPresenter
import app.preview.ParseHelper
import app.preview.PreviewFragment
import app.reward.RewardCounter
import app.reward.RewardStatusHelper
import app.size.Size
import app.util.CommonPrefs
import app.util.ScreenMetrics
import com.synerix.android.purchase2.data.EntitlementDataWrapper
import com.synerix.android.ump.ins.data.InsPostData
import com.google.android.exoplayer2.PlaybackException
import com.liulishuo.okdownload.StatusUtil
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2
import java.util.Calendar

/**
 * receiver and argCount never change after construction; each invoke() reruns the same branch, and
 * a receiver of the wrong type fails with a ClassCastException only then.
 */
class ActionInvoker(val receiver: Any?, val argCount: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (argCount) {
            0 -> {
                val view = TextView((receiver as AdBannerHost).activity)
                view.setTextColor(Color.parseColor("#666666"))
                view.setTextSize(2, 13.0f)
                view.gravity = 17
                view
            }
            // Branches 1, 4, 7, 8, 12, 14, 16, 17 and 19 only build log text from the receiver and
            // return it; nothing is logged here.
            1 -> "SoldeDex:: ClientReptile-Msafe parse complete: " + ParseHub.resultLabel(receiver as InsPostData)
            2 -> receiver as PersonalActivity
            3 -> PersonalPagerAdapter((receiver as PersonalPageController).activity, null)
            4 -> "App:: PurchaseHelper: validEntitlements=" + (receiver as ArrayList<*>)
            5 -> {
                val options = BitmapFactory.Options()
                val decoder = receiver as BitmapDecoder
                val imageSource = decoder.source
                // Read errors are recorded in safeSource.exception and rethrown after each pass,
                // so a failed read surfaces as itself rather than only as a null bitmap.
                val safeSource = BitmapDecoder.ExceptionCatchingSource(imageSource.source())
                val bufferedSource = FileSources.buffer(safeSource)

                // First pass reads only the bounds and mime type
                options.inJustDecodeBounds = true
                // Fills outWidth, outHeight and outMimeType without allocating pixels; the bounds
                // and EXIF passes each open their own peek() stream, and only the final decode
                // reads bufferedSource itself.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val policy = decoder.exifOrientationPolicy.ordinal
                // Policy ordinal 0 skips EXIF, 1 reads it only for mime types in
                // SupportedMimeTypes.exif, and 2 reads it for any type; an unknown mime type under
                // policy 1 gives no orientation.
                val exifData = when (policy) {
                    0 -> Orientation.NONE
                    1, 2 -> if (policy == 1 && (outMimeType == null || !SupportedMimeTypes.exif.contains(outMimeType))) {
                        Orientation.NONE
                    } else {
                        val exifReader = ExifReader(ExifSource(bufferedSource.peek().inputStream()))
                        val orientation = exifReader.orientation()
                        // EXIF orientations 2, 4, 5 and 7 are mirrored
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        // Orientation 6 gives 90 unflipped and 7 gives 90 flipped; values outside
                        // 3 to 8 give 0.
                        val rotationDegrees = when (exifReader.orientation()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        Orientation(isFlipped, rotationDegrees)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val requestOptions = decoder.options
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = requestOptions.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha

                val rotation = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                var config = requestOptions.config
                // A flipped or rotated image is redrawn onto a new bitmap through a Canvas below,
                // so a null or hardware config is replaced with ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || ConfigUtils.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha, so when allowed an ARGB_8888 request drops to RGB_565,
                // including one forced by the step above.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source the bounds pass reported as RGBA_F16 keeps that depth unless a hardware
                // bitmap was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = imageSource.metadata()
                val context = requestOptions.context
                val size = requestOptions.size
                // An original-size request with known source density lets BitmapFactory scale from
                // that density to the screen's, with no sampling.
                if (metadata is DensityMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // Quarter turns swap the source sides so they match the target size, which
                    // describes the image after rotation.
                    val srcWidth = if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight
                    val scale = requestOptions.scale
                    val dstWidth = if (size == Size.ORIGINAL) srcWidth else Scaling.toPx(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) srcHeight else Scaling.toPx(size.height, scale)
                    // highestOneBit rounds each ratio down to a power of two; a target larger than
                    // the source gives 0, which the clamp below raises to 1.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    // Example: source 4000x3000, target 1000x1000 give ratios 4 and 2; ordinal 0
                    // takes 2, then factor max(0.5, 0.667) = 0.667, decoding 1333x1000 that covers
                    // the target; ordinal 1 takes 4, factor min(1.0, 1.333) = 1.0, decoding
                    // 1000x750 that fits inside it.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With allowInexactSize the decode never enlarges; a factor above 1 is dropped
                    // and the bitmap stays at its sampled size.
                    if (requestOptions.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isOriginalScale = scaleFactor == 1.0
                    options.inScaled = !isOriginalScale
                    if (!isOriginalScale) {
                        // Density pair that makes BitmapFactory apply the scale factor
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so pinning one
                            // side at Int.MAX_VALUE keeps the rounded side as precise as an Int
                            // allows; a factor of 0.5 gives 1073741824 over Int.MAX_VALUE.
                            options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source after this decode, so nothing may read it
                // afterwards.
                val decodedBitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.exception?.let { throw it }
                if (decodedBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decodedBitmap
                // Matching the screen density lets the drawable built below show the bitmap at its
                // pixel size on this display.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded pixels
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating about the centre can move the bounds off the origin: a 400x200
                    // bitmap turned 90 degrees maps to a rect starting at (100, -100), so it is
                    // shifted by (-100, 100) into the 200x400 output.
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Quarter turns swap width and height; a null config falls back to ARGB_8888.
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, DrawDefaults.paint)
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when inSampleSize exceeds 1 or inScaled was set, which includes
                // every density-branch decode.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            6 -> {
                val helper = receiver as RewardStatusHelper
                // After the callback, today's day of year is stored both in the in-memory
                // unlockDays map and in prefs under "reward_" plus the key.
                EventTracker.logEvent("reward_free_unlock_confirm", helper.eventParams)
                helper.onUnlock.invoke()
                helper.pendingUnlock = false
                val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                RewardStatusHelper.unlockDays[helper.rewardKey] = day
                CommonPrefs.putInt("reward_" + helper.rewardKey, helper.context, false, day)
                Unit
            }
            7 -> "logAdValue: recordKey: " + (receiver as AdRecord).recordKey + ", overtime -> reset"
            8 -> "TimelineTT:: deleteNoUseTimelineNode: insTimelineNode: " + (receiver as InsTimelineNode)
            9 -> receiver
            10 -> {
                val activity = receiver as MainActivity
                EventTracker.logEvent("recommend_post_close", null)
                // binding is nullable, so views are removed only while it exists; the close event
                // is logged either way.
                activity.binding?.recommendContainer?.removeAllViews()
                Unit
            }
            11 -> {
                val statusHolder = (receiver as DownloadHistoryActivity).binding.statusHolder
                val layoutParams = statusHolder.layoutParams as ViewGroup.LayoutParams
                // Reassigning layoutParams, not just mutating them, makes the view lay out again
                // at the status bar height.
                layoutParams.height = ScreenMetrics.getStatusBarHeight()
                statusHolder.layoutParams = layoutParams
                Unit
            }
            12 -> "loadAndUpdateEntitlements: " + (receiver as EntitlementDataWrapper).debugMessage
            13 -> {
                (receiver as Function0<*>).invoke()
                Unit
            }
            14 -> "onClick: launchInstagram source: " + (receiver as MoreDialog).task.info.source
            15 -> LeftDrawerLayout2.createMenuAdapter(receiver as LeftDrawerLayout2)
            16 -> "ZenroToActivityTT:: onPlayerError: error: " + (receiver as PlaybackException)
            17 -> "toParse: isInParse: " + (receiver as ParseHelper).parseState.isInParse
            18 -> {
                (receiver as ZenroToPresenter).activity.finish()
                Unit
            }
            19 -> "updateDownloadStatus: running, state: " + (receiver as StatusUtil.Status)
            else -> {
                // Default for every argCount not listed: the shared counter rises by
                // RewardCounter.step, is logged and saved, and only then does the fragment's
                // onUnlockResult, if set, receive false.
                val counter = RewardCounter.getInstance()
                counter.count += RewardCounter.step
                AppLogger.log(LogMessage(counter, 8))
                counter.save()
                (receiver as PreviewFragment).onUnlockResult?.invoke(false)
                Unit
            }
        }
    }
}
