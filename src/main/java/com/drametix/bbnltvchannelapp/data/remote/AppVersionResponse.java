/*
 * Reply to ApiInterface.GET_APP_VERSION: a status with an error code and message, and one body
 * object holding a version string, a download link and a change message. No comparison with the
 * installed version happens in this class.
 */
package com.drametix.bbnltvchannelapp.data.remote;

public class AppVersionResponse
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

    /**
     * In the sample, err_code 0 pairs with a success message.
     */
    public static class StatusBean
    {

        /**
         * err_code : 0
         * err_msg : Version details fetched successfully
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
     * The sample version 1.1.5 is a dotted string. It is stored as text, so ordering versions
     * needs parsing, because plain string comparison puts 1.10 before 1.9.
     */
    public static class BodyBean
    {

        /**
         * appversion : 1.1.5
         */

        private String appversion;
        /**
         * Download link returned alongside the version.
         */
        private String appdwnldlink;
        private String verchngmsg;

        public String getAppdwnldlink()
        {
            return appdwnldlink;
        }

        public String getAppversion()
        {
            return appversion;
        }

        public String getVerchngmsg()
        {
            return verchngmsg;
        }

        public void setAppdwnldlink(String appdwnldlink)
        {
            this.appdwnldlink = appdwnldlink;
        }

        public void setAppversion(String appversion)
        {
            this.appversion = appversion;
        }

        public void setVerchngmsg(String verchngmsg)
        {
            this.verchngmsg = verchngmsg;
        }
    }
}
