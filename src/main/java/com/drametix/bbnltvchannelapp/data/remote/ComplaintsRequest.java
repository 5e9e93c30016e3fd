/*
 * Holds the caller's userid and mobile with the complaint text, each a String that stays null
 * until its setter runs.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the raiseTicket call.
 */
public class ComplaintsRequest
{

    private String userid;
    private String mobile;
    /**
     * Stored as given, with no length limit and no check for empty text.
     */
    private String complaint;

    public String getComplaint()
    {
        return complaint;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setComplaint(String complaint)
    {
        this.complaint = complaint;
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
