/*
 * Carries the caller's identity and device details: the same five fields as
 * GetAllCategoryListRequest and the first five of ChannelListRequest, without the filter strings.
 * Each field is a String that stays null until its setter runs.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the expiringchnl_list call.
 */
public class ExpiryChannelListRequest
{

    private String userid;
    private String mobile;
    private String mac_address;
    private String device_name;
    /**
     * Kept as a String, so a device type code such as "1" or "2" goes in unchanged.
     */
    private String device_type;

    public String getDevice_name()
    {
        return device_name;
    }

    public String getDevice_type()
    {
        return device_type;
    }

    public String getMac_address()
    {
        return mac_address;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setDevice_name(String device_name)
    {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type)
    {
        this.device_type = device_type;
    }

    public void setMac_address(String mac_address)
    {
        this.mac_address = mac_address;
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
