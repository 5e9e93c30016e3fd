/*
 * Request body for ApiInterface.GET_APP_VERSION. It carries the user id and mobile, the device
 * type, MAC address and name, and an app package string. All values are strings, and toString
 * prints each one quoted in declaration order.
 */
package com.drametix.bbnltvchannelapp.data.remote;

public class AppVersionRequest
{

    /**
     * device_type : 2
     * mac_address : dfrt45678
     * device_name : in
     */

    private String userid;
    private String mobile;
    private String device_type;
    private String mac_address;
    private String device_name;
    /**
     * Not in the sample; it stays null unless setApp_package is called.
     */
    private String app_package;

    public String getApp_package()
    {
        return app_package;
    }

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

    public void setApp_package(String app_package)
    {
        this.app_package = app_package;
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

    @Override
    public String toString()
    {
        // An unset field prints as null inside its quotes.
        return "AppVersionRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", app_package='" + app_package + '\'' +
                '}';
    }
}
