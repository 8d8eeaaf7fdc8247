/*
 * Stand-in for the ad network SDK (com.anythink.*), which no registry here serves: only the members
 * that com.lannezo.channel_ad calls. Loads answer on the main looper, as a network answer would.
 */
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        try {
            callback.deviceInfo(new JSONObject().put("AndroidID",
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
    }
}
