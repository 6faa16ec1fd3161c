/*
 * Builds an InsPostData from one post JSON object (author profile, basic post info and one node
 * per picture or video) and collects many small helpers: billing SKU checks, Compose layout
 * geometry, Long packing, overflow-checked arithmetic, hashing and a JSON codec for Serializable
 * values. parseInstagramPost reads the user first, then the post fields, then branches on
 * media_type to build nodes. It logs an analytics event when both app and analytics are set, and
 * returns null when no node was built or anything threw. encode and decode recurse through nested
 * objects and arrays, and encode stores a Long as a typed object holding its digits as a string,
 * which decode turns back into a Long. The geometry helpers use one packed layout, with x or width
 * in the high 32 bits and y or height in the low 32 bits.
 */
package parser

import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.compose.ui.input.pointer.pointerHoverIcon
import animation.NodeAlpha
import billing.SkuPeriods
import com.android.billingclient.api.SkuDetails
import com.synerix.android.purchase2.data.SkuDetailsWrapper
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import app.compat.measurement.CoroutineScopes
import common.OffsetFactory
import coroutines.ExecutorDispatcher
import coroutines.ExecutorMarker
import org.joda.time.DateTimeField as DateField
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import geometry.PackedOffset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerIcon
import selnevia.instagram.video.downloader.photo.app.App
import java.io.Serializable
import java.security.MessageDigest
import java.util.concurrent.Executor
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import androidx.compose.ui.layout.IntrinsicMeasurable as MeasurableItem
import node.NodeCoordinates
import org.joda.time.IllegalFieldValueException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.synerix.android.purchase2.data.entity.history.periodDays
import billing.sku.SkuInfo
import kotlin.text.contains
import kotlin.text.Charsets
import androidx.compose.ui.Modifier as UiModifier

object InsPostJsonParser {

    /**
     * Both app and analytics must be set before parsing for the parse event to be logged; while
     * either is null, parseInstagramPost skips logging and still returns its result.
     */
    var app: App? = null
    var analytics: CoroutineScopes? = null

    /**
     * Returns null when no node was built, for example when media_type is not 1, 2 or 8 or a
     * carousel has no carousel_media array, and also when any exception is thrown while reading.
     * Missing user fields become empty strings rather than null.
     */
    fun parseInstagramPost(item: JSONObject): InsPostData? {
        return try {
            val user = item.optJSONObject("user")
            val insPostData = InsPostData().apply {
                parseClient = InsPostJsonParser::class.java.simpleName
            }

            val insUserProfile = InsUserProfile().apply {
                // stripHtml turns entities such as &amp; back into plain characters in the URL.
                profilePicUrl = user?.optString("profile_pic_url")?.stripHtml() ?: ""
                userName = user?.optString("username") ?: ""
                fullName = user?.optString("full_name") ?: ""
                ownerId = user?.optString("pk") ?: ""
            }
            insPostData.userProfile = insUserProfile

            val insPostBasicInfo = InsPostBasicInfo().apply {
                id = item.optString("pk")
                // Defaults to 0 when taken_at is missing or not a number.
                takenAtTimestampInSeconds = item.optLong("taken_at", 0L)
                // Stays null when the post has no caption object.
                caption = item.optJSONObject("caption")?.optString("text")
                commentCount = item.optLong("comment_count")
                starCount = item.optLong("like_count")
            }

            val mediaType = item.optInt("media_type")
            val nodes = ArrayList<InsPostDataNode>()
            when (mediaType) {
                1 -> { // picture
                    val sImg = item.optJSONObject("image_versions2")
                    // Only the first candidates entry is used as the preview, and a missing array
                    // or entry gives an empty string. Unlike the video and carousel branches, this
                    // URL is stored without stripHtml.
                    val url = sImg?.optJSONArray("candidates")?.optJSONObject(0)
                        ?.optString("url")
                        ?: ""
                    insPostBasicInfo.displayUrl = url

                    val itemImg = InsPostDataNode().apply {
                        isVideo = false
                        // A picture has no separate media file, so its displayUrl is the image
                        // itself.
                        mediaUrl = ""
                        displayUrl = url
                        itemId = item.optString("id")
                    }
                    nodes.add(itemImg)
                    insPostData.nodes = nodes
                }
                2 -> { // video
                    val sImg = item.optJSONObject("image_versions2")
                    val url =
                        sImg?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url") ?: ""
                    insPostBasicInfo.displayUrl = url

                    val itemVideo = InsPostDataNode().apply {
                        isVideo = true
                        // The first video_versions entry is taken as the video; its cover image
                        // comes from image_versions2 like a picture's.
                        val videoUrl = item.optJSONArray("video_versions")?.optJSONObject(0)
                            ?.optString("url")
                        mediaUrl = videoUrl?.stripHtml() ?: ""
                        displayUrl = url.stripHtml()
                        itemId = item.optString("id")
                    }
                    nodes.add(itemVideo)
                    insPostData.nodes = nodes
                }
                8 -> { // carousel
                    val array = item.optJSONArray("carousel_media")
                    array?.let {
                        for (i in 0 until array.length()) {
                            // Each element adds exactly one node. A null element, or one whose
                            // media_type is neither 1 nor 2, still adds a node that keeps
                            // InsPostDataNode's default fields.
                            val itemInArray = array.optJSONObject(i)
                            val itemNode = InsPostDataNode()
                            if (itemInArray != null && itemInArray.optInt("media_type") == 2) {
                                itemNode.isVideo = true
                                val mediaUrl =
                                    itemInArray.optJSONArray("video_versions")?.optJSONObject(0)
                                        ?.optString("url")
                                itemNode.mediaUrl = mediaUrl?.stripHtml() ?: ""
                                val displayUrl =
                                    itemInArray.optJSONObject("image_versions2")
                                        ?.optJSONArray("candidates")?.optJSONObject(0)
                                        ?.optString("url")
                                itemNode.displayUrl = displayUrl?.stripHtml() ?: ""
                                itemNode.itemId = itemInArray.optString("id")
                            } else if (itemInArray != null && itemInArray.optInt("media_type") == 1) {
                                itemNode.isVideo = false
                                itemNode.mediaUrl = ""
                                val mediaUrl =
                                    itemInArray.optJSONObject("image_versions2")
                                        ?.optJSONArray("candidates")?.optJSONObject(0)
                                        ?.optString("url")
                                itemNode.displayUrl = mediaUrl?.stripHtml() ?: ""
                                itemNode.itemId = itemInArray.optString("id")
                            }
                            nodes.add(itemNode)
                        }
                        // Runs only when carousel_media exists; otherwise the local list stays
                        // empty and the method returns null further down.
                        insPostData.nodes = nodes
                    }
                    // The carousel's preview is the first child's displayUrl. With children
                    // [video, picture], that is the video's cover image.
                    insPostData.nodes?.let { nodes ->
                        if (nodes.size > 0) {
                            insPostBasicInfo.displayUrl = nodes[0].displayUrl
                        }
                    }
                }
                else -> {}
            }
            insPostData.basicInfo = insPostBasicInfo

            // Records media type and node count; a three-item carousel logs type 8 and size 3.
            // Logging happens before the empty check, so a post that yields no nodes is still
            // logged, with size 0.
            val bundle = Bundle().apply {
                putInt("type", mediaType)
                putInt("size", nodes.size)
            }
            app?.let { app ->
                analytics?.logEvent(app, "tech_item_parse_success", bundle)
            }
            if (nodes.isEmpty()) {
                return null
            }
            return insPostData
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Html.fromHtml parses the text as HTML, so any markup tags are dropped as well as entities
     * decoded.
     */
    fun String.stripHtml(): String {
        return Html.fromHtml(this).toString()
    }

    fun SkuDetails.isSixMonthPeriod(): Boolean {
        // Compares the ISO 8601 period string exactly, so an equal length written as "P26W" does
        // not match.
        return "P6M" == subscriptionPeriod
    }

    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    fun SkuDetails.isOneDay(): Boolean {
        // Requires an in-app SKU whose id contains "one_day" with case-sensitive matching, since
        // ignoreCase is false.
        return SkuPeriods.isInAppSku(this) && sku.contains("one_day", false)
    }

    fun <T> arrayIterator(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    fun pointerHoverIcon(modifier: UiModifier, icon: PointerIcon): UiModifier {
        return modifier.pointerHoverIcon(icon, false)
    }

    fun checkNotNullArgument(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("$name must not be null")
        }
    }

    // Rounds both coordinates and packs x into the high and y into the low 32 bits.
    fun roundToIntOffset(offset: Long): Long {
        val x = Math.round(PackedOffset.getX(offset))
        // Masking the low half stops a negative y from sign-extending over x. Example: (1.5, -2.4)
        // rounds to x 2 and y -2, giving 0x00000002FFFFFFFE.
        return (Math.round(PackedOffset.getY(offset)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    fun safeAdd(a: Int, b: Int): Int {
        val sum = a + b
        // Overflow is only possible when both operands share a sign and the sum's sign differs.
        // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE: a xor sum is negative and a xor b is not, so
        // it throws.
        if ((a xor sum) < 0 && (a xor b) >= 0) {
            throw ArithmeticException("Addition overflows an int: $a + $b")
        }
        return sum
    }

    /**
     * Uses the same sign test as the Long safeAdd below; only the message differs.
     */
    fun checkedAdd(a: Long, b: Long): Long {
        val sum = a + b
        if ((a xor sum) < 0L && (a xor b) >= 0L) {
            throw ArithmeticException("The calculation caused an overflow: $a + $b")
        }
        return sum
    }

    fun safeAdd(a: Long, b: Long): Long {
        val sum = a + b
        if ((a xor sum) < 0L && (a xor b) >= 0L) {
            throw ArithmeticException("Addition overflows a long: $a + $b")
        }
        return sum
    }

    fun safeMultiply(factor: Int, value: Long): Long {
        // -1 is handled apart because Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE, and
        // dividing that by -1 again gives value, so the division test below would miss it. The 0
        // case also keeps that test from dividing by zero.
        when (factor) {
            -1 -> {
                if (value == Long.MIN_VALUE) {
                    throw ArithmeticException("Multiplication overflows a long: $value * $factor")
                }
                return -value
            }
            0 -> return 0L
            1 -> return value
        }
        val factorLong = factor.toLong()
        val product = value * factorLong
        // A wrapped product no longer divides back to value. Long.MAX_VALUE * 2 wraps to -2, and
        // -2 / 2 is -1, not Long.MAX_VALUE, so it throws.
        if (product / factorLong != value) {
            throw ArithmeticException("Multiplication overflows a long: $value * $factor")
        }
        return product
    }

    fun safeToInt(value: Long): Int {
        // The bounds are Int.MIN_VALUE and Int.MAX_VALUE, both inclusive.
        if (-2147483648L > value || value > 2147483647L) {
            throw ArithmeticException("Value cannot fit in an int: $value")
        }
        return value.toInt()
    }

    fun String.sha256(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = toByteArray(Charsets.UTF_8)
        val hash = digest.digest(bytes)
        var hex = ""
        // Gives 64 lowercase hex characters. %02x formats a byte by its own width, so a negative
        // byte such as -1 prints as ff rather than a sign-extended int.
        for (b in hash) {
            hex += String.format("%02x", b)
        }
        return hex
    }

    fun String.hmacSha256(key: ByteArray): ByteArray {
        return hmac(this, "HmacSHA256", key)
    }

    /**
     * Unmapped codes keep their number for diagnosis: 2 gives "REQUIRED(2)" and 7 gives
     * "UNKNOWN(7)".
     */
    fun consentStatusName(status: Int): String {
        val name = when (status) {
            1 -> "NOT_REQUIRED"
            2 -> "REQUIRED"
            3 -> "OBTAINED"
            else -> "UNKNOWN"
        }
        return "$name($status)"
    }

    fun verifyValueBounds(field: DateField, value: Int, lowerBound: Int, upperBound: Int) {
        // Both bounds are inclusive, so value equal to lowerBound or upperBound passes.
        if (value < lowerBound || value > upperBound) {
            throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
        }
    }

    fun packInts(high: Int, low: Int): Long {
        // Masking keeps a negative low from filling the high half with ones; packInts(1, -1) is
        // 0x00000001FFFFFFFF.
        return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
    }

    fun packFloats(high: Float, low: Float): Long {
        // Raw bits keep the exact float pattern, so center can read each half back with
        // Float.fromBits.
        val highBits = high.toRawBits().toLong()
        return (low.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
    }

    // Runs the action and attaches the original cause to any failure it throws.
    suspend fun invokeSafely(
        collector: ValueCollector<*>,
        action: suspend (ValueCollector<*>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            // The identity check is needed because addSuppressed throws IllegalArgumentException
            // when an exception is asked to suppress itself.
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    fun SkuDetailsWrapper.toSkuInfo(): SkuInfo {
        // Fields are passed positionally in SkuInfo's constructor order; the free-trial period
        // goes through periodDays, and the intro price fields come from the underlying SkuDetails.
        return SkuInfo(
            skuDetails,
            sku,
            offeringId,
            price,
            priceAmountMicros,
            periodDays(-1, skuDetails.freeTrialPeriod),
            skuDetails.introductoryPrice,
            skuDetails.introductoryPriceAmountMicros,
            currencyCodeFromPrice
        )
    }

    fun boundsInParent(coordinates: Coordinates): Rect {
        val parent = coordinates.parentCoordinates()
        // Without a parent, the element's own size gives the rect at the origin, with width from
        // the high 32 bits and height from the low 32 bits.
        return if (parent != null) {
            parent.localBoundingBoxOf(coordinates, true)
        } else {
            Rect(
                0.0f,
                0.0f,
                (coordinates.size() shr 32).toInt().toFloat(),
                (coordinates.size() and 0xffffffffL).toInt().toFloat()
            )
        }
    }

    fun boundsInWindow(coordinates: Coordinates): Rect {
        val root = findRootCoordinates(coordinates)
        val rootWidth = (root.size() shr 32).toInt().toFloat()
        val rootHeight = (root.size() and 0xffffffffL).toInt().toFloat()
        // Bounds are measured in root-local space and then clamped to the root's size, so any part
        // outside the root is cut off.
        val bounds = findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true)
        var left = bounds.left
        if (left < 0.0f) left = 0.0f
        if (left > rootWidth) left = rootWidth
        var top = bounds.top
        if (top < 0.0f) top = 0.0f
        if (top > rootHeight) top = rootHeight
        var right = bounds.right
        if (right < 0.0f) right = 0.0f
        if (right > rootWidth) right = rootWidth
        var bottom = bounds.bottom
        if (bottom < 0.0f) bottom = 0.0f
        if (bottom > rootHeight) bottom = rootHeight
        // An element wholly outside the root collapses here. If it lies off to the right, left and
        // right both clamp to rootWidth and Rect.Zero is returned.
        if (left == right || top == bottom) {
            return Rect.Zero
        }
        val topLeft = root.localToWindow(OffsetFactory.offset(left, top))
        val topRight = root.localToWindow(OffsetFactory.offset(right, top))
        val bottomRight = root.localToWindow(OffsetFactory.offset(right, bottom))
        val bottomLeft = root.localToWindow(OffsetFactory.offset(left, bottom))
        val x1 = PackedOffset.getX(topLeft)
        val x2 = PackedOffset.getX(topRight)
        val x3 = PackedOffset.getX(bottomLeft)
        val x4 = PackedOffset.getX(bottomRight)
        // All four corners are mapped because the root-to-window transform may rotate or flip.
        // After a 90° turn the top-left corner is no longer the leftmost, so min and max of all
        // four give the enclosing rect.
        val minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
        val maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
        val y1 = PackedOffset.getY(topLeft)
        val y2 = PackedOffset.getY(topRight)
        val y3 = PackedOffset.getY(bottomLeft)
        val y4 = PackedOffset.getY(bottomRight)
        val minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
        val maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
        return Rect(minX, minY, maxX, maxY)
    }

    fun checkElementsNotNull(count: Int, array: Array<out Any?>) {
        // Only the first count entries are checked; the message names the first null, e.g. "at
        // index 3".
        for (i in 0 until count) {
            if (array[i] == null) {
                throw NullPointerException(StringBuilder(20).append("at index ").append(i).toString())
            }
        }
    }

    fun checkProvidedNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Returns only -1, 0 or 1 rather than a - b, so values far apart such as Long.MIN_VALUE and 1
     * cannot overflow into the wrong sign.
     */
    fun compareLongs(a: Long, b: Long): Int {
        if (a < b) {
            return -1
        }
        if (a > b) {
            return 1
        }
        return 0
    }

    /**
     * Reverses encode. A typed Int64Value or UInt64Value object becomes a Long, other objects
     * become a HashMap and arrays an ArrayList, each decoded recursively, and JSONObject.NULL
     * becomes null. A Kotlin null is not JSONObject.NULL, so it reaches the final throw.
     */
    fun decode(value: Any?): Serializable? {
        if (value is Number) {
            return value as Serializable
        }
        if (value is String) {
            return value as Serializable
        }
        if (value is Boolean) {
            return value as Serializable
        }
        if (value is JSONObject) {
            if (value.has("@type")) {
                val type = value.optString("@type")
                // raw holds the number as a string; text that is not a Long becomes
                // IllegalArgumentException.
                val raw = value.optString("value")
                if (type == "type.googleapis.com/google.protobuf.Int64Value") {
                    try {
                        return raw.toLong()
                    } catch (e: NumberFormatException) {
                        throw IllegalArgumentException("Invalid Long format:$raw")
                    }
                }
                if (type == "type.googleapis.com/google.protobuf.UInt64Value") {
                    try {
                        return raw.toLong()
                    } catch (e: NumberFormatException) {
                        throw IllegalArgumentException("Invalid Long format:$raw")
                    }
                }
            }
            // An object whose @type is any other type falls through to here and becomes a map that
            // keeps its "@type" key.
            val map = HashMap<String, Serializable?>()
            val keys = value.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = decode(value.opt(key))
            }
            return map
        }
        if (value is JSONArray) {
            val list = ArrayList<Serializable?>()
            for (i in 0 until value.length()) {
                list.add(decode(value.opt(i)))
            }
            return list
        }
        if (value !== JSONObject.NULL) {
            throw IllegalArgumentException("Object cannot be decoded from JSON: $value")
        }
        return null
    }

    fun encode(value: Any?): Any {
        if (value != null && value !== JSONObject.NULL) {
            if (value is Long) {
                val json = JSONObject()
                try {
                    json.put("@type", "type.googleapis.com/google.protobuf.Int64Value")
                    json.put("value", value.toString())
                    return json
                } catch (e: JSONException) {
                    throw RuntimeException("Error encoding Long.", e)
                }
            }
            if (value is Number) {
                return value
            }
            if (value is String) {
                return value
            }
            if (value is Boolean) {
                return value
            }
            val isJsonObject = value is JSONObject
            if (isJsonObject) {
                // Existing JSONObject and JSONArray values are returned as they are, without
                // recursing into their contents.
                return value
            }
            val isJsonArray = value is JSONArray
            if (isJsonArray) {
                return value
            }
            // Map keys must be strings; each value is encoded recursively, so a nested Long inside
            // a map is wrapped as well.
            if (value is Map<*, *>) {
                val json = JSONObject()
                for (key in value.keys) {
                    if (key !is String) {
                        throw IllegalArgumentException("Object keys must be strings.")
                    }
                    val encoded = encode(value[key])
                    try {
                        json.put(key, encoded)
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                }
                return json
            }
            // List elements are encoded recursively in their original order.
            if (value is List<*>) {
                val array = JSONArray()
                for (element in value) {
                    array.put(encode(element))
                }
                return array
            }
            if (isJsonObject) {
                val json = JSONObject()
                val source = value as JSONObject
                val keys = source.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key == null) {
                        throw IllegalArgumentException("Object keys cannot be null.")
                    }
                    val encoded = encode(source.opt(key))
                    try {
                        json.put(key, encoded)
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                }
                return json
            }
            if (!isJsonArray) {
                throw IllegalArgumentException("Object cannot be encoded in JSON: $value")
            }
            val array = JSONArray()
            val source = value as JSONArray
            for (i in 0 until source.length()) {
                array.put(encode(source.opt(i)))
            }
            return array
        }
        return JSONObject.NULL
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // The identity check makes two nulls equal; otherwise equals decides.
        return a === b || a != null && a == b
    }

    /**
     * Uses equals, not compareTo, so BigDecimal 1.0 and 1.00 compare as unequal here. Null equals
     * only null.
     */
    fun comparableEquals(comparable: Comparable<*>?, other: Any?): Boolean {
        if (other == null) {
            return comparable == null
        }
        if (comparable == null) {
            return false
        }
        return other == comparable
    }

    fun intEquals(a: Int, b: Int): Boolean {
        return a == b
    }

    /**
     * First climbs parents to the topmost coordinates. If that is a NodeCoordinates, it then
     * follows wrappedBy to the outermost wrapper, so the result is the same for any start inside
     * one tree.
     */
    fun findRootCoordinates(coordinates: Coordinates): Coordinates {
        var root = coordinates
        var parent = coordinates.parentCoordinates()
        while (parent != null) {
            root = parent
            parent = parent.parentCoordinates()
        }
        var node = root as? NodeCoordinates ?: return root
        var wrappedBy = node.wrappedBy
        while (wrappedBy != null) {
            node = wrappedBy
            wrappedBy = wrappedBy.wrappedBy
        }
        return node
    }

    fun floorDiv(value: Long, divisor: Long): Long {
        // Rounds toward negative infinity for a positive divisor: floorDiv(-1, 3) is 0 / 3 - 1 =
        // -1, and floorDiv(-3, 3) is -2 / 3 - 1 = -1.
        return if (value >= 0L) value / divisor else (value + 1L) / divisor - 1L
    }

    fun floorMod(divisor: Int, value: Long): Int {
        val divisorLong = divisor.toLong()
        // Note the divisor comes first. Adding the divisor once makes the result non-negative for
        // a positive divisor: floorMod(7, -1) is (-1 + 7) % 7 = 6.
        return ((value % divisorLong + divisorLong) % divisorLong).toInt()
    }

    fun asDispatcher(executor: Executor): ExecutorDispatcher {
        val isMarker = executor is ExecutorMarker
        // Every executor is wrapped the same way.
        return ExecutorDispatcher(executor)
    }

    // Half of a packed float size; the marker value denotes an unspecified size.
    fun center(size: Long): Long {
        if (size == 9205357640488583168L) {
            throw IllegalStateException("Size is unspecified")
        }
        // Each half is read back as a float and halved; a 100 by 50 size gives the offset (50,
        // 25).
        return OffsetFactory.offset(
            Float.fromBits((size shr 32).toInt()) / 2.0f,
            Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
        )
    }

    fun nodeAlpha(measurable: MeasurableItem): NodeAlpha? {
        // Null when the measurable's parent data is absent or of another type.
        val parentData = measurable.parentData()
        return parentData as? NodeAlpha
    }

    fun alphaOrZero(node: NodeAlpha?): Float {
        // Gives 0.0f when no node is present.
        return node?.alpha ?: 0.0f
    }

    fun hmac(data: String, algorithm: String, key: ByteArray): ByteArray {
        // Mac.getInstance throws NoSuchAlgorithmException for an unknown algorithm name; the same
        // name labels the key.
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(key, algorithm))
        val bytes = data.toByteArray(Charsets.UTF_8)
        return mac.doFinal(bytes)
    }

    // Inverts a 4x4 matrix into the target array; returns false if it is singular.
    fun invertMatrix(m: FloatArray, inverted: FloatArray): Boolean {
        val a00 = m[0]
        val a01 = m[1]
        val a02 = m[2]
        val a03 = m[3]
        val a10 = m[4]
        val a11 = m[5]
        val a12 = m[6]
        val a13 = m[7]
        val a20 = m[8]
        val a21 = m[9]
        val a22 = m[10]
        val a23 = m[11]
        val a30 = m[12]
        val a31 = m[13]
        val a32 = m[14]
        val a33 = m[15]
        // b00 to b05 are the 2x2 minors of the first two rows and b06 to b11 those of the last two
        // rows. They are shared between the determinant and every cofactor below.
        val b00 = a00 * a11 - a01 * a10
        val b01 = a00 * a12 - a02 * a10
        val b02 = a00 * a13 - a03 * a10
        val b03 = a01 * a12 - a02 * a11
        val b04 = a01 * a13 - a03 * a11
        val b05 = a02 * a13 - a03 * a12
        val b06 = a20 * a31 - a21 * a30
        val b07 = a20 * a32 - a22 * a30
        val b08 = a20 * a33 - a23 * a30
        val b09 = a21 * a32 - a22 * a31
        val b10 = a21 * a33 - a23 * a31
        val b11 = a22 * a33 - a23 * a32
        // This is the Laplace expansion over pairs of complementary minors: b00·b11 − b01·b10 +
        // b02·b09 + b03·b08 − b04·b07 + b05·b06.
        val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
        // Only an exact zero is rejected, and inverted is left untouched in that case. A near-zero
        // determinant still produces very large entries.
        if (det == 0.0f) {
            return false
        }
        val invDet = 1.0f / det
        // Each entry is a cofactor built from the shared minors and scaled by 1/det, so the result
        // is the adjugate divided by the determinant.
        inverted[0] = (a13 * b09 + (a11 * b11 - a12 * b10)) * invDet
        inverted[1] = (a02 * b10 + -a01 * b11 - a03 * b09) * invDet
        inverted[2] = (a33 * b03 + (a31 * b05 - a32 * b04)) * invDet
        inverted[3] = (a22 * b04 + -a21 * b05 - a23 * b03) * invDet
        val negA10 = -a10
        inverted[4] = (a12 * b08 + negA10 * b11 - a13 * b07) * invDet
        inverted[5] = (a03 * b07 + (b11 * a00 - a02 * b08)) * invDet
        val negA30 = -a30
        inverted[6] = (a32 * b02 + negA30 * b05 - a33 * b01) * invDet
        inverted[7] = (a23 * b01 + (b05 * a20 - a22 * b02)) * invDet
        inverted[8] = (a13 * b06 + (a10 * b10 - a11 * b08)) * invDet
        inverted[9] = (b08 * a01 + -a00 * b10 - a03 * b06) * invDet
        inverted[10] = (a33 * b00 + (a30 * b04 - a31 * b02)) * invDet
        inverted[11] = (b02 * a21 + -a20 * b04 - a23 * b00) * invDet
        inverted[12] = (a11 * b07 + negA10 * b09 - a12 * b06) * invDet
        inverted[13] = (a02 * b06 + (a00 * b09 - a01 * b07)) * invDet
        inverted[14] = (a31 * b01 + negA30 * b03 - a32 * b00) * invDet
        inverted[15] = (a22 * b00 + (a20 * b03 - a21 * b01)) * invDet
        return true
    }

    fun SkuDetails.isLifetime(): Boolean {
        // Requires an in-app SKU whose id contains "forevertime", matched case-sensitively.
        return SkuPeriods.isInAppSku(this) && sku.contains("forevertime", false)
    }
}
