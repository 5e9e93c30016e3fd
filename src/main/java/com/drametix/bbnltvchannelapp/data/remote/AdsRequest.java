/*
 * Request body for ApiInterface.GET_ADS. It names the user and mobile, plus the source, display
 * area, display type and ad client the ads are requested for. All fields are plain strings with no
 * checks.
 */
package com.drametix.bbnltvchannelapp.data.remote;

public class AdsRequest
{

    /**
     * srctype : TESTAC192
     * displayarea : 3333
     * displaytype : Live
     */

    private String userid;
    /**
     * The sample above lists only srctype, displayarea and displaytype. userid, mobile and
     * adclient are extra fields that are set separately.
     */
    private String mobile;
    private String srctype;
    private String displayarea;
    private String displaytype;
    /**
     * Not present in the sample; it stays null unless setAdclient is called.
     */
    private String adclient;

    public String getAdclient()
    {
        return adclient;
    }

    public String getDisplayarea()
    {
        return displayarea;
    }

    public String getDisplaytype()
    {
        return displaytype;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getSrctype()
    {
        return srctype;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setAdclient(String adclient)
    {
        this.adclient = adclient;
    }

    public void setDisplayarea(String displayarea)
    {
        this.displayarea = displayarea;
    }

    public void setDisplaytype(String displaytype)
    {
        this.displaytype = displaytype;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setSrctype(String srctype)
    {
        this.srctype = srctype;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }
}
