/*
 * Reply to ApiInterface.GET_APP_LOCK: a status with an error code and message, and a single body
 * object. The body carries a lock flag, a test message, a web link, subscription link and message,
 * and two social links. Status or body is null if the reply omits it.
 */
package com.drametix.bbnltvchannelapp.data.remote;

public class AppLockResponse
{

    private StatusBean    status;
    private BodyBean      body;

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
         * err_code : 0
         * err_msg : details fetched successfully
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

    /**
     * A single object, not a list as in the ads and device replies.
     */
    public static class BodyBean
    {

        /**
         * lock : N
         */

        private String lock;
        /**
         * The sample shows lock with the value N. It is held as a String, so compare it as text.
         */
        private String testappmsg;
        private String web_url;
        private String subs_link;
        private String subs_msg;
        private String fb_link;
        private String utube_link;

        /**
         * Accessor names differ from the fields they read: getFb_url returns fb_link and
         * getUtube_url returns utube_link.
         */
        public String getFb_url()
        {
            return fb_link;
        }

        public String getLock()
        {
            return lock;
        }

        public String getSubs_link()
        {
            return subs_link;
        }

        public String getSubs_msg()
        {
            return subs_msg;
        }

        public String getTestappmsg()
        {
            return testappmsg;
        }

        public String getUtube_url()
        {
            return utube_link;
        }

        public String getWeb_url()
        {
            return web_url;
        }

        /**
         * Writes fb_link despite the url in the setter's name.
         */
        public void setFb_url(String fb_link)
        {
            this.fb_link = fb_link;
        }

        public void setLock(String lock)
        {
            this.lock = lock;
        }

        public void setSubs_link(String subs_link)
        {
            this.subs_link = subs_link;
        }

        public void setSubs_msg(String subs_msg)
        {
            this.subs_msg = subs_msg;
        }

        public void setTestappmsg(String testappmsg)
        {
            this.testappmsg = testappmsg;
        }

        /**
         * Writes utube_link despite the url in the setter's name.
         */
        public void setUtube_url(String utube_link)
        {
            this.utube_link = utube_link;
        }

        public void setWeb_url(String web_url)
        {
            this.web_url = web_url;
        }
    }
}
