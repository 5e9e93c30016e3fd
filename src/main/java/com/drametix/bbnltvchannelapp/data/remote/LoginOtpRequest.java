/*
 * Holds one OTP login request as seven private strings, each with a plain getter and setter and no
 * checks, so any field left unset stays null. Servermanager.GET_LOGIN_OTP hands the filled object,
 * with the api_token value, to the API interface and reports the reply to its handler under the
 * caller's request code.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Request body for the loginOtp call: the login fields plus the chosen mobile number.
 */
public class LoginOtpRequest
{

    /**
     * Every field is a string, even numeric-looking ones such as mobile, so values keep leading
     * zeros exactly as the caller set them.
     */
    private String userid;
    private String mobile;
    private String email;
    private String mac_address;
    private String device_name;
    private String ip_address;
    private String device_type;

    public String getDevice_name()
    {
        return device_name;
    }

    public String getDevice_type()
    {
        return device_type;
    }

    public String getEmail()
    {
        return email;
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

    public void setDevice_name(String device_name)
    {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type)
    {
        this.device_type = device_type;
    }

    public void setEmail(String email)
    {
        this.email = email;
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
        // Wraps each value in single quotes with no escaping, and a null prints as 'null'; for
        // example, with only userid "u1" set the result is LoginOtpRequest{userid='u1',
        // mobile='null', email='null', ...}.
        return "LoginOtpRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }
}
