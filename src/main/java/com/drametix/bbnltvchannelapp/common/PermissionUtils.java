package com.drametix.bbnltvchannelapp.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The runtime permissions that the app needs.
 */
public class PermissionUtils
{
    /**
     * onRequestPermissionsResult receives this code, which matches the answer to this request.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * True when every permission is granted; else asks for the missing ones (when the context is
     * an activity) and returns false.
     */
    public static boolean checkAndRequestPermissions(Context context)
    {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only the permissions not yet granted are collected and asked for.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
            return true;
        // Only an Activity can show the request dialog. For any other context the method just
        // returns false.
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        // The result is also false right after a request, because the user's answer arrives later
        // in onRequestPermissionsResult.
        return false;
    }
}
