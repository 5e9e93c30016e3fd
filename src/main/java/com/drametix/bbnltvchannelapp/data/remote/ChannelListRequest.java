/*
 * Carries the caller's identity and device details together with four optional filter strings.
 * Every field is a String that stays null until its setter runs, and toString prints all nine
 * fields for logging.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the chnl_list call. Empty grid, bcid, langid and search values mean no filtering; grid "subs" keeps the subscribed channels only.
 */
public class ChannelListRequest
{

    /**
     * userid and mobile identify the caller; nothing here checks that either is set or non-empty.
     */
    private String userid;
    private String mobile;
    private String mac_address;
    private String device_name;
    /**
     * Kept as a String, so a device type code such as the "1" or "2" from Util.GetDeviceType goes
     * in unchanged.
     */
    private String device_type;
    private String grid;
    private String bcid;
    private String langid;
    private String search;

    public String getBcid()
    {
        return bcid;
    }

    public String getDevice_name()
    {
        return device_name;
    }

    public String getDevice_type()
    {
        return device_type;
    }

    public String getGrid()
    {
        return grid;
    }

    public String getLangid()
    {
        return langid;
    }

    public String getMac_address()
    {
        return mac_address;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getSearch()
    {
        return search;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setBcid(String bcid)
    {
        this.bcid = bcid;
    }

    public void setDevice_name(String device_name)
    {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type)
    {
        this.device_type = device_type;
    }

    public void setGrid(String grid)
    {
        this.grid = grid;
    }

    public void setLangid(String langid)
    {
        this.langid = langid;
    }

    public void setMac_address(String mac_address)
    {
        this.mac_address = mac_address;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    @Override
    public String toString()
    {
        // Plain concatenation renders an unset field as null inside the quotes, so search never
        // set prints search='null' while search set to "" prints search=''.
        return "ChannelListRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_type='" + device_type + '\'' +
                ", grid='" + grid + '\'' +
                ", bcid='" + bcid + '\'' +
                ", langid='" + langid + '\'' +
                ", search='" + search + '\'' +
                '}';
    }
}
