/*
 * Holds one logout request as five private strings with plain getters and setters and no
 * validation. Servermanager.LOGOUT_REQUEST sends it with the api_token value and returns the reply
 * through the handler under the caller's request code.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the userLogout call; useraction tells which key left the app.
 */
public class LogoutRequest
{

    private String userid;
    private String mobile;
    private String ip_address;
    private String mac_address;
    /**
     * Free text; nothing here restricts which values are sent, so callers decide the set of
     * actions.
     */
    private String useraction;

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

    public String getUseraction()
    {
        return useraction;
    }

    public String getUserid()
    {
        return userid;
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

    public void setUseraction(String useraction)
    {
        this.useraction = useraction;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    @Override
    public String toString()
    {
        // Quotes each value without escaping; unset fields print as 'null', and log lines built
        // from it show exactly that.
        return "LogoutRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", useraction='" + useraction + '\'' +
                '}';
    }
}
