/*
 * Reply to ApiInterface.GET_ADS: a status with an error code and message, and a body list of ad
 * entries. Each entry carries only an ad path string.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

public class AdsResponse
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
     * In the sample, err_code 0 pairs with a success message.
     */
    public static class StatusBean
    {

        /**
         * err_code : 0
         * err_msg : Ad details fetched successfully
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
     * One ad per entry. An empty or null body list means no ad path was returned.
     */
    public static class BodyBean
    {

        private String adpath;

        public String getAdpath()
        {
            return adpath;
        }

        public void setAdpath(String adpath)
        {
            this.adpath = adpath;
        }
    }
}
