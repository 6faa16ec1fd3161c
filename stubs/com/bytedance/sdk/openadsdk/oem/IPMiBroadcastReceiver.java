// Stand-in for the Pangle SDK (not the real SDK): the SDK's broadcast receiver type, which the app only registers.
package com.bytedance.sdk.openadsdk.oem;

import android.content.BroadcastReceiver;

public abstract class IPMiBroadcastReceiver extends BroadcastReceiver {
}
