/*
 * Holds the caller's userid and mobile with the feedback text, each a String that stays null until
 * its setter runs.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the feedback call.
 */
public class FeedBackRequest
{

    private String userid;
    private String mobile;
    /**
     * Stored as given, with no length limit and no check for empty text.
     */
    private String feedback;

    public String getFeedback()
    {
        return feedback;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setFeedback(String feedback)
    {
        this.feedback = feedback;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }
}
