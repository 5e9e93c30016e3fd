/*
 * Models the login reply as nested beans: a status, a list of body entries, and inside each entry
 * a custdet list of mobile and email pairs. Gson fills every field from the JSON key of the same
 * name; a field stays null, or 0 for usercount, when its key is absent. The customer's numbers sit
 * at getBody().get(0).getCustdet(), so both lists need null and emptiness checks first.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

/**
 * Reply to login: a status and one body entry with the customer's numbers and a fresh OTP.
 */
public class UserLoginResponse
{

    private StatusBean     status;
    /**
     * Null when the reply has no body key, and possibly empty; get(0) throws in either case.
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

        /**
         * An int, so Gson needs a JSON number or numeric string here; anything else makes the
         * whole reply fail to parse.
         */
        private int               usercount;
        private String            otpcode;
        private String            usertype;
        /**
         * A string, not a boolean, so comparisons must use the exact text the server sends.
         */
        private String            is_prime;
        /**
         * Each entry pairs one mobile with one email; nothing here ties the list's size to
         * usercount.
         */
        private List<CustdetBean> custdet;

        public List<CustdetBean> getCustdet()
        {
            return custdet;
        }

        public String getIs_prime()
        {
            return is_prime;
        }

        public String getOtpcode()
        {
            return otpcode;
        }

        public int getUsercount()
        {
            return usercount;
        }

        public String getUsertype()
        {
            return usertype;
        }

        public void setCustdet(List<CustdetBean> custdet)
        {
            this.custdet = custdet;
        }

        public void setIs_prime(String is_prime)
        {
            this.is_prime = is_prime;
        }

        public void setOtpcode(String otpcode)
        {
            this.otpcode = otpcode;
        }

        public void setUsercount(int usercount)
        {
            this.usercount = usercount;
        }

        public void setUsertype(String usertype)
        {
            this.usertype = usertype;
        }

        public static class CustdetBean
        {

            private String mobile;
            private String email;

            public String getEmail()
            {
                return email;
            }

            public String getMobile()
            {
                return mobile;
            }

            public void setEmail(String email)
            {
                this.email = email;
            }

            public void setMobile(String mobile)
            {
                this.mobile = mobile;
            }
        }
    }
}
