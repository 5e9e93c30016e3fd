package com.drametix.bbnltvchannelapp.common;

import android.util.Log;

/**
 * One place for the app's debug logging.
 */
public class LogUtil
{
    public static void Logs(String tag, String msg)
    {
        // Concatenating with "" turns a null msg into the text "null", so Log.d never gets a null
        // message.
        Log.d(tag, "" + msg);
    }
}
