/*
 * Reply to ApiInterface.ADD_DEVICES: a status with an error code and message, plus a body list
 * with one availability result per mobile number. Either part is null if the reply omits it.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

public class AddDeviceResponse
{

    private StatusBean        status;
    private List<BodyBean>    body;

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

    /**
     * The sample shows err_code 1 paired with a success-style message, so read the code together
     * with err_msg.
     */
    public static class StatusBean
    {

        /**
         * err_code : 1
         * err_msg : OTP has been sent for all the requested mobile nos.
         */

        private int     err_code;
        private String  err_msg;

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

    /**
     * One result entry per requested mobile number.
     */
    public static class BodyBean
    {

        /**
         * avl : false
         */

        private String mobileno;
        /**
         * Held as a String even though the sample value is false, so compare it as text, not as a
         * boolean.
         */
        private String avl;

        public String getAvl()
        {
            return avl;
        }

        public String getMobileno()
        {
            return mobileno;
        }

        public void setAvl(String avl)
        {
            this.avl = avl;
        }

        public void setMobileno(String mobileno)
        {
            this.mobileno = mobileno;
        }
    }
}
