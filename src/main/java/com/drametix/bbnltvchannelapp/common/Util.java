package com.drametix.bbnltvchannelapp.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.drametix.bbnltvchannelapp.AppManager;

import java.net.NetworkInterface;

/**
 * Device details that the requests carry.
 */
public class Util
{
    /**
     * Device type code sent to the server: "2" for a TV, "1" for any other device.
     */
    public static String GetDeviceType()
    {
        // This depends on App.onCreate having run, since getContext() is null before then.
        UiModeManager uiModeManager = (UiModeManager) AppManager.getContext().getSystemService(Context.UI_MODE_SERVICE);
        // Only UI_MODE_TYPE_TELEVISION counts as a TV. Every other mode, such as car or watch,
        // gives "1".
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
            return "2";
        return "1";
    }

    public static String GetDeviceName()
    {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The telephony device id where READ_PHONE_STATE allows it and the system still gives it out,
     * else the ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String GetImeiNumber(Context context)
    {
        String deviceId = null;
        // getDeviceId is reached only after READ_PHONE_STATE has been granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Newer Android versions throw SecurityException for the device id even when the
            // permission is granted, so the exception is caught and the fallback is used.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                LogUtil.Logs("Util", "device id refused: " + e.getMessage());
            }
        }
        // A null id and an empty id both fall back to ANDROID_ID.
        if (deviceId == null || deviceId.isEmpty())
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * The Wi-Fi interface's hardware address as aa:bb:cc:dd:ee:ff, or the placeholder that
     * Android itself reports when the address is hidden.
     */
    public static String GetMacAddress()
    {
        try {
            // Only wlan0 is read. If the interface is absent or has no hardware address, the
            // placeholder is returned.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    // %02x formats a negative byte as its unsigned value, so -85 gives "ab". The
                    // colon goes only between bytes.
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            LogUtil.Logs("Util", "no mac address: " + e.getMessage());
        }
        return "02:00:00:00:00:00";
    }
}
