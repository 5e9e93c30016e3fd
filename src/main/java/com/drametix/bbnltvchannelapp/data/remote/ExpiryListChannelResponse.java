/*
 * Models an expiring-channels reply: a status with an error code and message, and a list of body
 * entries. Here each body entry is one flat channel record, unlike ChannelListResponse, whose body
 * entries each wrap a list of channels. Getters return the stored list itself, not a copy.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

/**
 * Reply to expiringchnl_list: a status and the channels that expire soon.
 */
public class ExpiryListChannelResponse
{

    private StatusBean     status;
    /**
     * Null until set; one entry per channel, and an empty list is possible.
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

        /**
         * An int defaulting to 0 until set.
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

        private String chid;
        /**
         * A String, so sorting on it is by text: "10" sorts before "9".
         */
        private String chno;
        private String chtitle;
        /**
         * Kept as unparsed text; comparing it with the current date needs a parse whose format
         * this class doesn't fix.
         */
        private String expirydate;

        public String getChid()
        {
            return chid;
        }

        public String getChno()
        {
            return chno;
        }

        public String getChtitle()
        {
            return chtitle;
        }

        public String getExpirydate()
        {
            return expirydate;
        }

        public void setChid(String chid)
        {
            this.chid = chid;
        }

        public void setChno(String chno)
        {
            this.chno = chno;
        }

        public void setChtitle(String chtitle)
        {
            this.chtitle = chtitle;
        }

        public void setExpirydate(String expirydate)
        {
            this.expirydate = expirydate;
        }
    }
}
