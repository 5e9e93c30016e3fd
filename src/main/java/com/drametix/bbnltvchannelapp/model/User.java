package com.drametix.bbnltvchannelapp.model;

import com.google.gson.Gson;

/**
 * The signed-in customer and this device, as stored by SessionManager. Field names are the JSON
 * keys that toString() writes and SessionManager.GetUser() reads back.
 */
public class User
{

    /**
     * These names are the keys in the stored JSON. Renaming a field makes previously stored users
     * read back with that field null.
     */
    private String userid;
    private String usertype;
    private String mobile;
    private String email;
    private String mac_address;
    private String device_name;
    private String device_type;
    /**
     * Kept as the server's string, not a boolean, matching UserLoginResponse.
     */
    private String is_prime;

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

    public String getIs_prime()
    {
        return is_prime;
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

    public String getUsertype()
    {
        return usertype;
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

    public void setIs_prime(String is_prime)
    {
        this.is_prime = is_prime;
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

    public void setUsertype(String usertype)
    {
        this.usertype = usertype;
    }

    /**
     * The JSON form, so that SessionManager can store the user and parse it back with Gson.
     */
    @Override
    public String toString()
    {
        // Gson omits null fields by default, so an unset field is simply absent and reads back as
        // null. Field order follows the declarations.
        return new Gson().toJson(this);
    }
}
