/*
 * Bundles many single-method callbacks into one class. The Int kind set at construction changes
 * behavior only inside apply; then, invoke, evaluate and fromBundle act the same for every kind.
 * The three secondary constructors discard their analytics event data and only fix kind at 16, 17
 * or 18. The companion holds standalone helpers that read a binder wrapper from a Parcel, build
 * strings in a caller-owned StringBuilder and anchor RelativeLayout rules by hashed ids.
 */
package app.adapter

import com.google.android.exoplayer2.analytics.AnalyticsListener
import android.app.Activity
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.RelativeLayout
import app.backend.SerializableHolder
import com.google.android.exoplayer2.source.TrackGroup
import color.TransferFunction
import com.applovin.impl.tl
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.video.fi.CheckedFunction
import java.util.Collections
import mapping.Mapper
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.primitives.Ints
import screen.ActivityChecks
import transform.ValueMapper
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.ListenerSet

class DispatchAdapter(val kind: Int) : SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>, Function<Any?, Any?>, Mapper, ValueMapper,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    CheckedFunction<Any?, Any?>, ListenerSet.Event<Any>, TransferFunction {

    constructor(eventInfo: AnalyticsListener.EventTime, first: Int, second: Int) : this(16)

    constructor(eventInfo: AnalyticsListener.EventTime, value: Long) : this(17)

    constructor(eventInfo: AnalyticsListener.EventTime, metadata: Metadata) : this(18)

    companion object {
        // Recycles the parcel after reading, so the caller must not use it afterwards.
        fun readWrapper(parcel: Parcel): IObjectWrapper? {
            val iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return iObjectWrapper
        }

        // The prefix comes first: concatObject(5, "n=") gives "n=5", and a null t appends "null".
        fun concatObject(t: Any?, prefix: String): String =
            StringBuilder(prefix).append(t.toString()).toString()

        // Appends to the caller's builder and returns its whole contents, not just s1 and s2: a
        // builder holding "a" with "b", "c" returns "abc".
        fun appendPair(sb: StringBuilder, s1: String, s2: String): String {
            sb.append(s1)
            sb.append(s2)
            return sb.toString()
        }

        fun appendQuad(
            sb: StringBuilder,
            s1: String,
            s2: String,
            s3: String,
            s4: String,
        ): String {
            sb.append(s1)
            sb.append(s2)
            sb.append(s3)
            sb.append(s4)
            return sb.toString()
        }

        // The anchor id is the String hashCode of s from index start, so equal suffixes always
        // give the same id; a start past s.length throws.
        fun addRuleToId(s: String, start: Int, lp: RelativeLayout.LayoutParams, rule: Int) {
            val substring = s.substring(start)
            val id = substring.hashCode()
            lp.addRule(rule, id)
        }

        fun appendWithInt(sb: StringBuilder, i: Int, s1: String, s2: String, s3: String) {
            sb.append(i)
            sb.append(s1)
            sb.append(s2)
            sb.append(s3)
        }

        fun appendMixed(sb: StringBuilder, s1: String, s2: String, i: Int, s3: String) {
            sb.append(s1)
            sb.append(s2)
            sb.append(i)
            sb.append(s3)
        }
    }

    override fun then(input: Any?): Task<Any?> {
        // Any other input type throws ClassCastException; otherwise the result is always an
        // already-completed task holding null.
        input as com.google.firebase.remoteconfig.internal.c_2.a_2
        return Tasks.forResult<Any?>(null)
    }

    override fun then(task: Task<Any?>): Map<*, *> {
        // getResult throws if the task failed, and a null holder or null value ends in a failed
        // cast to Map rather than a null return.
        val aVar = task.result as SerializableHolder?
        return aVar?.value as Map<*, *>
    }

    override fun invoke(listener: Any): Unit {
        // Only checks the listener's type and calls nothing on it, whatever the kind.
        listener as AnalyticsListener
    }

    /**
     * Applies the sRGB decoding curve to the magnitude and restores the sign. For example, 0.5
     * maps to 0.52607^2.4 ≈ 0.214, and -0.02 maps to -0.001548.
     */
    override fun evaluate(px: Double): Double {
        val color = if (px < 0.0) -px else px
        val num = if (color >= 0.04045) Math.pow(
            0.9478672985781991 * color + 0.05213270142180095,
            2.4
        ) else color * 0.07739938080495357
        return Math.copySign(num, px)
    }

    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        // The keys are base-36 strings of 0 and 1, that is "0" and "1". The nested bundle must
        // exist, or !! throws.
        val bundle2 = bundle.getBundle(0.toString(36))!!
        val parcelableArrayList = bundle2.getParcelableArrayList<Bundle>(0.toString(36))
        // A missing Format list gives an empty track group, not an error.
        val list = if (parcelableArrayList == null) com.google.common.collect.ImmutableList.of()
        else BundleableUtil.fromBundleList(com.google.android.exoplayer2.Format.CREATOR, parcelableArrayList)
        val string = bundle2.getString(1.toString(36), "")
        val group = TrackGroup(string, *list.toArray(arrayOfNulls<com.google.android.exoplayer2.Format>(0)))
        // The top-level "1" array is required; an empty array maps to an empty index list.
        val intArray = bundle.getIntArray(1.toString(36))!!
        val immutableList = if (intArray.size == 0) Collections.emptyList<Int>() else Ints.asList(
            *intArray
        )
        return TrackSelectionOverride(group, immutableList)
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            14 -> {
                val activity = input as Activity
                val requestedOrientation = activity.requestedOrientation
                // The values are Activity screen-orientation constants. 0, 1, 5–9, 11, 12 and 14
                // give true; 3 defers to ActivityChecks.test with a fresh kind-14 adapter;
                // anything else, such as -1, gives false.
                return if (requestedOrientation == 11 || requestedOrientation == 12 ||
                    requestedOrientation == 14 || requestedOrientation == 0 || requestedOrientation == 1
                ) {
                    true
                } else if (requestedOrientation == 3) {
                    ActivityChecks.test(activity, DispatchAdapter(14))
                } else if (8 <= requestedOrientation && requestedOrientation <= 9) {
                    true
                } else if (5 <= requestedOrientation && requestedOrientation <= 7) {
                    true
                } else {
                    false
                }
            }
            5 -> {
                return com.applovin.impl.sdk.ad.b_2.I(input as tl)
            }
            8 -> {
                return TextUtils.b(input as UrlQuerySanitizer.ParameterValuePair)
            }
        }
        // Every kind other than 14, 5 and 8 reaches this line, so the input must be a decimal
        // String ("42" gives 42). Otherwise a ClassCastException or NumberFormatException is
        // thrown.
        val str = input as String
        return Integer.parseInt(str)
    }
}
