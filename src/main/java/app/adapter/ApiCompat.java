/*
 * Static wrappers that each make one Android framework call, so callers reach newer platform
 * constructors and methods through a single class. Each method forwards its arguments unchanged,
 * except where a fixed framework constant is passed, as with the receiver flag and the two lock
 * screen visibility levels.
 */
package app.adapter;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.AudioFocusRequest;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;

import app.functions.EotfAdapter;
import app.functions.OetfAdapter;

public final class ApiCompat {
    /**
     * Arguments go to ColorSpace.Rgb in this order: name, primaries, white point, the OETF and
     * EOTF adapters, then the minimum and maximum of the value range.
     */
    public static ColorSpace.Rgb createRgbColorSpace(String str, float[] fArr, float[] fArr2, OetfAdapter oETF, EotfAdapter eOTF, float f, float f2) {
        return new ColorSpace.Rgb(str, fArr, fArr2, oETF, eOTF, f, f2);
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverExported(Context context, IPMiBroadcastReceiver iPMiBroadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so the receiver also gets broadcasts sent by other
        // apps.
        context.registerReceiver(iPMiBroadcastReceiver, intentFilter, 2);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setLockscreenVisibilityPrivate(NotificationChannel notificationChannel) {
        // 0 is Notification.VISIBILITY_PRIVATE: the lock screen shows the notification but hides
        // its content.
        notificationChannel.setLockscreenVisibility(0);
    }

    public static void setLockscreenVisibilityPublic(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC: the lock screen shows the notification in full.
        notificationChannel.setLockscreenVisibility(1);
    }
}
