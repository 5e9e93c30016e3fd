/*
 * Request body sent by ApiInterface.ADD_DEVICES, carrying a user id, a MAC address and a list of
 * mobile numbers to add.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

public class AddDeicesRequest
{

    private String                  userid;
    private String                  mac_address;
    private List<AddDevicesBean>    add_devices;

    public List<AddDevicesBean> getAdd_devices()
    {
        return add_devices;
    }

    public String getMac_address()
    {
        return mac_address;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setAdd_devices(List<AddDevicesBean> add_devices)
    {
        this.add_devices = add_devices;
    }

    public void setMac_address(String mac_address)
    {
        this.mac_address = mac_address;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    /**
     * Wraps a single mobile number, so the list is sent as objects with a mobile field rather than
     * as plain strings.
     */
    public static class AddDevicesBean
    {

        private String mobile;

        public String getMobile()
        {
            return mobile;
        }

        public void setMobile(String mobile)
        {
            this.mobile = mobile;
        }
    }
}
