/*
 * Keeps process-wide state in static fields: the application context, captured when App.onCreate
 * runs, and the values one screen sets for a later one to read, such as the user, the login and
 * stream replies, and the chosen category, channel and channel list. Each value is a plain static
 * with a getter and a setter that store and return the same reference. Nothing here clears, copies
 * or persists a value, so each field other than context stays null until its setter runs and lasts
 * only as long as the process.
 */
package com.drametix.bbnltvchannelapp;

import android.app.Application;
import android.content.Context;

import com.drametix.bbnltvchannelapp.data.remote.ChannelCategoryResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;
import com.drametix.bbnltvchannelapp.model.User;

import java.util.List;

/**
 * The static state that one screen hands on to the next, and the application context. The
 * Application named in the manifest is the nested App: AppManager itself can't extend it, since
 * its static getUser() would clash with the framework's ContextWrapper.getUser().
 */
public class AppManager
{

    /**
     * Set in App.onCreate and nowhere else, so getContext returns null before the framework
     * creates the Application; Util.GetDeviceType calls getSystemService on it directly.
     */
    private static Context context;
    /**
     * Held apart from the User object: setting one leaves the other unchanged.
     */
    private static String user_id;
    private static User user;
    private static UserLoginResponse userLoginResponse;
    private static ChannelStreamResponse channelStreamResponse;
    private static ChannelCategoryResponse.BodyBean.LanguagesBean selectedCategory;
    private static ChannelListResponse.BodyBean.ChannelsBean selectedChannel;
    /**
     * Holds the caller's list object itself, not a copy, so later changes to that list show
     * through getSelectedChannelist.
     */
    private static List<ChannelListResponse.BodyBean.ChannelsBean> selectedChannelist;
    private static String videoResolution;

    public static class App extends Application
    {
        @Override
        public void onCreate()
        {
            super.onCreate();
            // The Application object lives as long as the process, so holding it statically keeps
            // no activity alive; super.onCreate runs first as the framework requires.
            context = this;
        }
    }

    public static Context getContext()
    {
        return context;
    }

    public static ChannelStreamResponse getChannelStreamResponse()
    {
        return channelStreamResponse;
    }

    public static ChannelCategoryResponse.BodyBean.LanguagesBean getSelectedCategory()
    {
        return selectedCategory;
    }

    public static ChannelListResponse.BodyBean.ChannelsBean getSelectedChannel()
    {
        return selectedChannel;
    }

    public static List<ChannelListResponse.BodyBean.ChannelsBean> getSelectedChannelist()
    {
        return selectedChannelist;
    }

    public static User getUser()
    {
        return user;
    }

    public static UserLoginResponse getUserLoginResponse()
    {
        return userLoginResponse;
    }

    public static String getUser_id()
    {
        return user_id;
    }

    public static void setChannelStreamResponse(ChannelStreamResponse channelStreamResponse)
    {
        AppManager.channelStreamResponse = channelStreamResponse;
    }

    public static void setSelectedCategory(ChannelCategoryResponse.BodyBean.LanguagesBean selectedCategory)
    {
        AppManager.selectedCategory = selectedCategory;
    }

    public static void setSelectedChannel(ChannelListResponse.BodyBean.ChannelsBean selectedChannel)
    {
        AppManager.selectedChannel = selectedChannel;
    }

    public static void setSelectedChannelist(List<ChannelListResponse.BodyBean.ChannelsBean> selectedChannelist)
    {
        AppManager.selectedChannelist = selectedChannelist;
    }

    public static void setUser(User user)
    {
        AppManager.user = user;
    }

    public static void setUserLoginResponse(UserLoginResponse userLoginResponse)
    {
        AppManager.userLoginResponse = userLoginResponse;
    }

    public static void setUser_id(String user_id)
    {
        AppManager.user_id = user_id;
    }

    public static void setVideoResolution(String videoResolution)
    {
        AppManager.videoResolution = videoResolution;
    }
}
