/*
 * Resolves platform typefaces from a family name, weight and style, and reports wall-clock time,
 * while the companion object gathers static helpers callable from Java. namedTypeface and
 * defaultTypeface both end in createTypeface, which maps weight and style to a platform style and
 * picks a named or default face. upsertUser keeps a caller-owned map keyed by username in step
 * with persisted users, writing through TimelineRepository only when a field changes. shareFiles
 * reads and writes the shared lastShareTime to drop repeated taps, and getShareUri turns file
 * paths or URLs into content URIs of the kind shareFiles sends. rememberSaved ties a value to a
 * composition slot and a state registry so it can be restored.
 */
package app.common

import app.compat.measurement.NullableTypeDescriptor
import app.share.ExceptionCallback
import app.share.ShareData
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import builders.GrowableList
import builders.GrowableSet
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.synerix.android.ump.ins.data.InsUserProfile
import compat.PlatformHelpers
import descriptors.ContextualTypeDescriptor
import descriptors.TypeDescriptor
import dispatch.ComposeDriver
import dispatch.EffectHook
import dispatch.EffectHooks
import typeface.GenericFamily
import typeface.TypefaceProvider
import typeface.TypefaceStyles
import typeface.TypefaceWeight
import geometry.CornerValues
import geometry.RoundedRect
import reflection.TypeClass
import saveable.HolderUpdate
import saveable.RegistryLocal
import saveable.SavedValueHolder
import saveable.Savers
import saveable.StateRegistry
import saveable.StateSaver
import service.ManagedService
import text.RadixUtils
import time.WallClock
import units.PackedUnits
import java.io.Closeable
import java.io.File
import java.util.Arrays
import java.util.Collections

/**
 * The instance methods keep no fields, so one instance can serve as typeface provider, clock and
 * managed service at once.
 */
open class AppUtils: TypefaceProvider, WallClock,
    ManagedService {
    /**
     * Tries a weight-suffixed family first and falls back to the plain family name when that
     * lookup yields nothing distinct. For example, "sans" at weight 300 gives bucket 3, so
     * "sans-light" is tried; at 700 the bucket is 7, so plain "sans" is used and the weight is
     * left to the platform style.
     */
    override fun namedTypeface(
        font: GenericFamily,
        weight: TypefaceWeight,
        style: Int
    ): Typeface =
        font.name.run {
            // Append a weight suffix to the family name
            val withWeightSuffix = when (weight.value / 100) {
                in 0..1 -> this + "-thin"
                in 2..3 -> this + "-light"
                4 -> this
                5 -> this + "-medium"
                in 6..7 -> this
                in 8..10 -> this + "-black"
                else -> this
            }
            // An empty family name skips the suffixed attempt and goes straight to the fallback.
            withWeightSuffix
                .takeIf { it.length != 0 }
                ?.let { createTypeface(it, weight, style) }
                ?.takeIf {
                    // A result equal to the platform default for this style, or to the unnamed
                    // face, means the suffixed family was not found, so it is discarded.
                    it != Typeface.create(Typeface.DEFAULT, PlatformHelpers.typefaceStyle(weight, style)) &&
                            it != createTypeface(null, weight, style)
                }
                ?: createTypeface(this, weight, style)
        }

    /**
     * With weight NORMAL and style 0 this returns Typeface.DEFAULT; otherwise it returns the
     * default face for the mapped style.
     */
    override fun defaultTypeface(weight: TypefaceWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun isAvailable(): Boolean {
        return true
    }


    override fun shutdown() {

    }
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        /** Packs an ARGB int into the high 32 bits of a long, as a packed colour value stores it. */
        @JvmStatic
        fun packToLong(argb: Int): Long = argb.toLong() shl 32

        /**
         * Shared across all callers and written only by shareFiles; the starting 0 lets the first
         * share through the one-second throttle.
         */
        @JvmField
        var lastShareTime = 0L

        /**
         * Never returns normally; the Unit return type only lets Java callers use it as a
         * statement.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        /**
         * A null profile yields a null username, so upsertUser returns null without touching the
         * map.
         */
        @JvmStatic
        fun userFromProfile(
            upUserMap: HashMap<String, InsUpUser>,
            profile: InsUserProfile?
        ): InsUpUser? {
            return upsertUser(
                upUserMap,
                profile?.userName,
                profile?.ownerId,
                profile?.fullName,
                profile?.profilePicUrl,
            )
        }

        /**
         * Returns null only for a null username. An existing entry is updated in place, and only
         * by incoming values that are non-null, non-empty and different, so null or "" never
         * clears a stored field. For example, stored fullName "A" with incoming "" stays "A",
         * while incoming "B" replaces it and triggers a save.
         */
        @JvmStatic
        fun upsertUser(
            upUserMap: HashMap<String, InsUpUser>,
            username: String?,
            userId: String?,
            fullName: String?,
            profilePicUrl: String?
        ): InsUpUser? {
            if (username == null) {
                return null
            }
            val user: InsUpUser
            var needSave = false
            val existing = upUserMap.get(username)
            if (existing != null) {
                user = existing
                if (user.userId != userId && userId != null && userId.isNotEmpty()) {
                    user.userId = userId
                    needSave = true
                }
                if (user.fullName != fullName && fullName != null && fullName.isNotEmpty()){
                    user.fullName = fullName
                    needSave = true
                }
                if (user.profilePicUrl != profilePicUrl && profilePicUrl != null && profilePicUrl.isNotEmpty()){
                    user.profilePicUrl = profilePicUrl
                    needSave = true
                }
            } else {
                // New entries keep the arguments exactly as given, including null or empty userId,
                // fullName or profilePicUrl.
                user = InsUpUser(
                    username,
                    userId,
                    fullName,
                    profilePicUrl
                )
                upUserMap.put(username, user)
                needSave = true
            }

            if (needSave) {
                // Saves the same object the map holds, so the map and the repository agree after
                // the call.
                TimelineRepository.saveUpUser(user)
            }
            return user
        }

        // Packs the value into the high 32 bits and zero into the low 32 bits
        @JvmStatic
        fun packWithZero(value: Int): Long {
            val packedDefault = PackedUnits.defaultValue
            // The low 32 bits are zero. For example, value 1 gives 0x1_0000_0000, and -1 gives
            // 0xFFFFFFFF_00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Marks the builder read-only. An empty builder is replaced by the shared
         * GrowableList.EMPTY, so callers cannot rely on getting their own instance back.
         */
        @JvmStatic
        fun freezeList(builder: GrowableList<*>): GrowableList<*> {
            builder.ensureMutable()
            builder.readOnly = true
            return if (builder.count <= 0) GrowableList.EMPTY else builder
        }

        /**
         * Freezes the backing store. As with freezeList, an empty set comes back as the shared
         * GrowableSet.EMPTY instead of the builder.
         */
        @JvmStatic
        fun freezeSet(builder: GrowableSet<*>): GrowableSet<*> {
            val backing = builder.backing
            backing.freeze()
            return if (backing.count <= 0) GrowableSet.EMPTY else builder
        }

        /**
         * Zero and negative values throw; 1 is the smallest accepted level.
         */
        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
            }
        }

        /**
         * The min bound is checked first, so if min > max any value below min returns min. NaN
         * fails both comparisons and is returned unchanged.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Same order of checks as clampFloat. For example, clampInt(7, 0, 5) returns 5 and
         * clampInt(-2, 0, 5) returns 0.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Does nothing for a null closeable. With no pending cause, an exception from close
         * propagates. With a cause, a close failure is attached to that cause as suppressed, so
         * the original exception is not replaced.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        PlatformHelpers.attachSuppressed(cause, closeException)
                    }
                }
            }
        }

        /**
         * Treats an empty family name like null; only plain style with NORMAL weight and no family
         * short-circuits to Typeface.DEFAULT.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, weight: TypefaceWeight, style: Int): Typeface {
            if (TypefaceStyles.isSame(style, 0) && weight == TypefaceWeight.NORMAL && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = PlatformHelpers.typefaceStyle(weight, style)
            return if (!familyName.isNullOrEmpty()) {
                Typeface.create(familyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        /**
         * Peels NullableTypeDescriptor wrappers recursively until it reaches a contextual
         * descriptor; any other descriptor yields null.
         */
        @JvmStatic
        fun TypeDescriptor.capturedTypeClass(): TypeClass? = when (this) {
            is ContextualTypeDescriptor -> capturedClass
            is NullableTypeDescriptor -> original.capturedTypeClass()
            else -> null
        }

        @JvmStatic
        fun isBillingOk(code: BillingResult): Boolean {
            return code.responseCode == BillingClient.BillingResponseCode.OK
        }

        /**
         * Produces text such as debugMessage="...", code=OK, using billingResponseName for the
         * code.
         */
        @JvmStatic
        fun BillingResult.describeBillingResult(): String = "debugMessage=\"$debugMessage\", code=${responseCode.billingResponseName()}"

        /**
         * Calling equals on the literal makes a null type compare as false instead of throwing.
         */
        @JvmStatic
        fun SkuDetails.isInAppSku(): Boolean = "inapp".equals(type, ignoreCase = true)

        /**
         * The period strings are ISO 8601 durations, so a period such as P3M matches none of the
         * weekly, monthly or yearly checks.
         */
        @JvmStatic
        fun SkuDetails.isWeeklySku(): Boolean = "P1W".equals(subscriptionPeriod, ignoreCase = true)

        @JvmStatic
        fun SkuDetails.isMonthlySku(): Boolean = "P1M".equals(subscriptionPeriod, ignoreCase = true)

        @JvmStatic
        fun SkuDetails.isYearlySku(): Boolean = "P1Y".equals(subscriptionPeriod, ignoreCase = true)

        // True when every corner has the same x and y radius
        @JvmStatic
        fun hasUniformCorners(rect: RoundedRect): Boolean {
            // All eight radii are compared by exact equality against the top-left x radius.
            val topLeft = rect.topLeftRadius
            val radius = CornerValues.x(topLeft)
            return radius == CornerValues.y(topLeft) &&
                    radius == CornerValues.x(rect.topRightRadius) && radius == CornerValues.y(rect.topRightRadius) &&
                    radius == CornerValues.x(rect.bottomRightRadius) && radius == CornerValues.y(rect.bottomRightRadius) &&
                    radius == CornerValues.x(rect.bottomLeftRadius) && radius == CornerValues.y(rect.bottomLeftRadius)
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun singletonSetOf(element: Any?): Set<Any?> = Collections.singleton(element)

        /**
         * Resolves a value that survives recomposition and can be restored from a StateRegistry
         * under a key derived from the composition position.
         */
        @JvmStatic
        fun rememberSaved(
            inputs: Array<Any?>,
            saver: StateSaver?,
            init: () -> Any?,
            composer: ComposeDriver,
            changedFlags: Int,
            defaults: Int
        ): Any? {
            var activeSaver = saver
            // Bit 2 of the defaults mask selects the automatic saver
            if ((defaults and 2) != 0) {
                activeSaver = Savers.AUTO
            }
            val keyHash = composer.keyHash()
            RadixUtils.checkRadix(36)
            // For example, a keyHash of 100 becomes "2s"; a negative hash keeps a leading minus
            // sign.
            val key = Integer.toString(keyHash, 36)
            val checkedSaver = activeSaver as StateSaver
            val registry = composer.consume(RegistryLocal.CURRENT) as StateRegistry?
            var remembered = composer.rememberedValue()
            val empty = ComposeDriver.Markers.EMPTY
            // On the first pass, a restored value from the registry, mapped through the saver,
            // takes priority over init.
            if (remembered === empty) {
                val restored = registry?.consumeRestored(key)?.let { checkedSaver.restore.invoke(it) }
                val initial = restored ?: init()
                remembered = SavedValueHolder(checkedSaver, registry, key, initial, inputs)
                composer.updateRememberedValue(remembered)
            }
            val holder = remembered as SavedValueHolder<*>
            var value: Any? = null
            // Inputs are compared element by element; if they differ or the stored value is null,
            // init runs again.
            if (Arrays.equals(inputs, holder.inputs)) {
                value = holder.value
            }
            if (value == null) {
                value = init()
            }
            // The non-short-circuiting or means every changed call runs on each pass.
            val changedAny = composer.changed(holder) or composer.changed(checkedSaver) or
                    composer.changed(registry) or composer.changedText(key) or
                    composer.changed(value) or composer.changed(inputs)
            var effect = composer.rememberedValue()
            // The update effect is rebuilt on the first pass or whenever any tracked input
            // changed; otherwise the remembered one is reused.
            if (changedAny || effect === empty) {
                effect = HolderUpdate(holder, checkedSaver, registry, key, value, inputs)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val update = effect as () -> Unit
            val hook: EffectHook = EffectHooks.DEFAULT
            // The update is recorded on every pass, not only when it was rebuilt.
            composer.recordSideEffect(update)
            return value
        }


        // @see BillingClient.ResponseCode
        @JvmStatic
        fun Int.billingResponseName(): String = when (this) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            else -> "BillingResponseCode_" + this.toString()
        }

        @JvmStatic
        fun shareFiles(context: Context, shareData: ShareData, callback: ExceptionCallback?) {
            var ts = System.currentTimeMillis()
            if (ts - lastShareTime < 1000) {
                return
            }
            lastShareTime = System.currentTimeMillis()

            try {
                val uris: ArrayList<Uri>? = shareData.uris

                // Null and empty URI lists are both reported through the callback as an error.
                if (uris.isNullOrEmpty()) {
                    callback?.onError(Exception("No valid file to share."))
                    return
                }
                // Create a sharing intent
                val shareIntent = Intent()
                // Set the MIME type
                shareIntent.setType(shareData.mimeType)

                // Set the package for the share
                if (!shareData.packageName.isNullOrEmpty()) {
                    shareIntent.setPackage(shareData.packageName)
                }

                // Attach the content URIs to the intent
                if (uris.size == 1 || !shareData.multiple) {
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uris[0])
                } else {
                    // Multiple URIs, share multiple files
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                }
                // Grant permission to read the URIs
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                if (shareData.useChooser) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share"))
                } else {
                    context.startActivity(shareIntent)
                }
            } catch (e: Exception) {
                callback?.onError(e)
            }
        }

        @JvmStatic
        fun getShareUri(
            context: Context,
            url: String
        ): Uri? {
            var uri: Uri? = null
            if (url.isEmpty()) {
                return uri
            }
            if (URLUtil.isContentUrl(url)) {
                return Uri.parse(url)
            }
            var path: String? = url
            if (URLUtil.isFileUrl(url)) {
                val fileUri = Uri.parse(url)
                path = fileUri.getPath()
            }
            if (path.isNullOrEmpty()) {
                return uri
            }
            try {
                uri = FileProvider.getUriForFile(
                    context,
                    "instagram.video.downloader.story.saver.ig.insaver.fileProvider",
                    File(path)
                )
            } catch (e: Exception) {
            }
            return uri
        }
    }

}
