/*
 * A reply that carries only a status object with an integer error code and a message.
 */
package com.drametix.bbnltvchannelapp.data.remote;

/**
 * Reply to feedback, raiseTicket and userLogout: the status alone; err_msg carries the server's message.
 */
public class FeedbackResponse
{

    private StatusBean status;

    public StatusBean getStatus()
    {
        return status;
    }

    public void setStatus(StatusBean status)
    {
        this.status = status;
    }

    public static class StatusBean
    {

        /**
         * An int defaulting to 0 until set, so an unset code reads the same as 0.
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
}
