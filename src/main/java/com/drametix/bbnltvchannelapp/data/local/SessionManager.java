/*
 * Wraps one private SharedPreferences file that holds login state, a user, a cached user and
 * server-supplied strings such as links, an IP address and messages. Every setter writes through
 * the single editor built in the constructor and commits synchronously. Getters read with fixed
 * defaults: null for strings, false for booleans and 0 for ints. Users are written as
 * User.toString() text and read back by parsing that text as User JSON with Gson.
 */
package com.drametix.bbnltvchannelapp.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.drametix.bbnltvchannelapp.model.User;
import com.google.gson.Gson;

public class SessionManager
{
    private static final String PREF_NAME = "foficable_tv";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_CHECKIN = "IsCheckIn";
    /**
     * Preferences and editor are created once in the constructor and reused for the object's whole
     * life.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Context context;
    int preferenceMode = Context.MODE_PRIVATE;
    public static final String KEY_DEVICE_ID = "userdeviceid";
    public static final String KEY_CHECK_IN = "Logstatus";
    private static final String FB_URL = "fburl";
    private static final String YOU_URL = "yourl";
    private static final String WEB_URL = "weburl";
    private static final String IP_ADDRESS = "ipaddress";
    private static final String ADD_DEVICE = "adddevice";
    private static final String APP_MSG = "appmsg";
    private static final String DEMO_TEXT = "demotext";
    private static final String APP_LINK = "applink";


    public SessionManager(Context context)
    {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREF_NAME, preferenceMode);
        // One editor is shared by every setter. Any value put on it is written out by whichever
        // commit comes next.
        editor = preferences.edit();
    }

    public User GetUser()
    {
        String userString = getStringPref("user");
        Gson gson = new Gson();
        // Before any user is stored, getStringPref returns null and Gson's fromJson returns null
        // for null input, so GetUser returns null.
        User user = gson.fromJson(userString, User.class);

        return user;
    }

    public void SiginRequest(User user)
    {
        editor.putString("user", user.toString());
        // The login flag is set in the same commit as the user text, so isLoggedIn turns true
        // together with the stored user.
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }


    public void StoreUserForCache(User user)
    {
        // Stored under a separate key from the signed-in user, and it leaves the login flag
        // untouched.
        editor.putString("cacheuser", user.toString());
        editor.commit();
    }

    public String getAddDevice()
    {
        return getStringPref(ADD_DEVICE);
    }

    public String getAppMsg()
    {
        return getStringPref(APP_MSG);
    }

    public String getAppUrl()
    {
        return getStringPref(APP_LINK);
    }

    public boolean getBoolPref(String key)
    {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public User getCacheUser()
    {
        String userString = getStringPref("cacheuser");
        Gson gson = new Gson();
        // Returns null when no cached user has been stored, for the same reason as GetUser.
        User user = gson.fromJson(userString, User.class);

        return user;
    }

    public String getDemoText()
    {
        return getStringPref(DEMO_TEXT);
    }

    public String getFbUrl()
    {
        return getStringPref(FB_URL);
    }

    public int getIntPref(String key)
    {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return preferences.getInt(key, 0);
    }

    public String getIpAddress()
    {
        return getStringPref(IP_ADDRESS);
    }


    public String getStringPref(String key)
    {
        // A missing key reads as null, so every string getter here can return null.
        return preferences.getString(key, null);
    }

    public String getWebUrl()
    {
        return getStringPref(WEB_URL);
    }

    public String getYouUrl()
    {
        return getStringPref(YOU_URL);
    }

    public boolean isLoggedIn()
    {
        // Stays false until SiginRequest has committed.
        return preferences.getBoolean(IS_LOGIN, false);
    }

    public void setAddDevice(String origin)
    {
        editor.putString(ADD_DEVICE, origin);
        editor.commit();
    }

    public void setAppMsg(String message)
    {
        editor.putString(APP_MSG, message);
        editor.commit();
    }

    public void setAppUrl(String link)
    {
        editor.putString(APP_LINK, link);
        editor.commit();
    }

    public void setBooleanPref(String key, boolean value)
    {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setDemoText(String text)
    {
        editor.putString(DEMO_TEXT, text);
        editor.commit();
    }

    public void setFbUrl(String link)
    {
        editor.putString(FB_URL, link);
        editor.commit();
    }

    public void setIntPref(String key, int value)
    {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setIpAddress(String ipAddress)
    {
        editor.putString(IP_ADDRESS, ipAddress);
        editor.commit();
    }

    public void setStringPref(String key, String value)
    {
        // Under the SharedPreferences contract, putting a null value removes the key, so a later
        // read returns null.
        editor.putString(key, value);
        editor.commit();
    }

    public void setWebUrl(String link)
    {
        editor.putString(WEB_URL, link);
        editor.commit();
    }

    public void setYouUrl(String link)
    {
        editor.putString(YOU_URL, link);
        editor.commit();
    }
}
