/*
 * Models the loginOtp reply as a status object and a list of body entries, each a plain bean with
 * getters and setters. Servermanager passes it to requestFinished whenever the HTTP call succeeds
 * with a body, so callers still have to read status.err_code themselves.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

/**
 * Reply to loginOtp: a status and the OTP sent to the chosen number.
 */
public class LoginOtpResponse
{

    private StatusBean     status;
    /**
     * A list, though each entry holds only otpcode; it stays null when the reply has no body key,
     * so check it before reading index 0.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody()
    {
        return body;
    }

    public StatusBean getStatus()
    {
        return status;
    }

    public void setBody(List<BodyBean> body)
    {
        this.body = body;
    }

    public void setStatus(StatusBean status)
    {
        this.status = status;
    }

    public static class StatusBean
    {

        private int       err_code;
        private String    err_msg;

        public int getErr_code()
        {
            return err_code;
        }

        public String getErr_msg()
        {
            return err_msg;
        }

        public void setErr_code(int err_code)
        {
            this.err_code = err_code;
        }

        public void setErr_msg(String err_msg)
        {
            this.err_msg = err_msg;
        }
    }

    public static class BodyBean
    {

        private String otpcode;

        public String getOtpcode()
        {
            return otpcode;
        }

        public void setOtpcode(String otpcode)
        {
            this.otpcode = otpcode;
        }
    }
}
