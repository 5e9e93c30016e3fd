/*
 * Models the primarycustdet reply as a status and a single body object, each a plain bean with
 * getters and setters. Servermanager.GETPRIMARYCUSTDETAIL asks for it by user id, and whichever
 * screen handles that request code casts the untyped reply to this class.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Reply to primarycustdet: a status and one body object, not a list.
 */
public class UserDetailsResponse
{

    private StatusBean status;
    /**
     * A single object; if the server sent a JSON array here, Gson would fail to parse it and the
     * call would end in requestFailed instead.
     */
    private BodyBean   body;

    public BodyBean getBody()
    {
        return body;
    }

    public StatusBean getStatus()
    {
        return status;
    }

    public void setBody(BodyBean body)
    {
        this.body = body;
    }

    public void setStatus(StatusBean status)
    {
        this.status = status;
    }

    public static class StatusBean
    {

        /**
         * A 2xx reply reaches requestFinished whatever this holds, so callers must check it;
         * ChannelListActivity, for one, treats 0 as success.
         */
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

        private String userid;
        private String fname;
        private String email;

        public String getEmail()
        {
            return email;
        }

        public String getFname()
        {
            return fname;
        }

        public String getUserid()
        {
            return userid;
        }

        public void setEmail(String email)
        {
            this.email = email;
        }

        public void setFname(String fname)
        {
            this.fname = fname;
        }

        public void setUserid(String userid)
        {
            this.userid = userid;
        }
    }
}
