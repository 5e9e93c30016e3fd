/*
 * Carries the caller's identity, device details and both channel keys, chid and chno, for a stream
 * call. Every field is a String that stays null until its setter runs, and nothing here checks
 * that either key is set. toString prints all eight fields for logging.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the stream call. The channel is found by chid, or by chno when chid is empty.
 */
public class ChannelStreamRequest
{

    private String userid;
    private String mobile;
    /**
     * chid and chno are independent fields; setting one doesn't clear or change the other.
     */
    private String chid;
    private String chno;
    /**
     * Nothing in this class fills this in; it stays null unless a caller sets it.
     */
    private String ip_address;
    private String mac_address;
    private String device_name;
    /**
     * Kept as a String, so a device type code such as the "1" or "2" from Util.GetDeviceType goes
     * in unchanged.
     */
    private String device_type;

    public String getChid()
    {
        return chid;
    }

    public String getChno()
    {
        return chno;
    }

    public String getDevice_name()
    {
        return device_name;
    }

    public String getDevice_type()
    {
        return device_type;
    }

    public String getIp_address()
    {
        return ip_address;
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

    public void setChid(String chid)
    {
        this.chid = chid;
    }

    public void setChno(String chno)
    {
        this.chno = chno;
    }

    public void setDevice_name(String device_name)
    {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type)
    {
        this.device_type = device_type;
    }

    public void setIp_address(String ip_address)
    {
        this.ip_address = ip_address;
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

    @Override
    public String toString()
    {
        // Plain concatenation renders an unset field as null inside the quotes, so ip_address
        // never set prints ip_address='null' while "" prints ip_address=''.
        return "ChannelStreamRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", chid='" + chid + '\'' +
                ", chno='" + chno + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }
}
