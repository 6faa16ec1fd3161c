/*
 * Produces a blurred, downscaled copy of a bitmap. The source is drawn at 12% size into a new
 * ARGB_8888 bitmap, and the intrinsic Gaussian blur then runs over that copy at radius 25, the
 * largest it accepts. One RenderScript context is created lazily from the App instance and kept in
 * renderScript for reuse. The result keeps the reduced size: 1000×800 becomes 120×96.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import selnevia.instagram.video.downloader.photo.app.App

object BitmapBlur {
    private const val SCALE = 0.12f
    private const val BLUR_RADIUS = 25f
    var renderScript: RenderScript? = null

    @Suppress("DEPRECATION")
    fun blur(bmp: Bitmap): Bitmap? {
        // A side under 9 px scales to 0 (8 × 0.12 = 0.96, truncated), and createBitmap rejects a
        // zero size.
        val scaledBitmap =
            Bitmap.createBitmap((bmp.width * SCALE).toInt(), (bmp.height * SCALE).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        val scaler = Matrix()
        scaler.preScale(SCALE, SCALE)
        canvas.setMatrix(scaler)
        canvas.drawBitmap(bmp, 0f, 0f, null)
        if (renderScript == null) {
            renderScript = RenderScript.create(App.instance)
        }
        val rs = renderScript ?: return null
        val input = Allocation.createFromBitmap(rs, scaledBitmap)
        val output = Allocation.createTyped(rs, input.type)

        //Intrinsic Gausian blur filter
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(BLUR_RADIUS)
        script.setInput(input)
        script.forEach(output)
        output.copyTo(scaledBitmap)
        return scaledBitmap
    }
}
