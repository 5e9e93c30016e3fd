/*
 * Reply to ApiInterface.GET_CHANNEL_CATEGORY, nested three levels deep. A status carries an error
 * code and message. A body list holds groups, each with a msg label (the sample shows All) and its
 * own list of languages. Each language carries an id, title, details text and two logo strings.
 * Any level is null if the reply omits it, so check each level before walking down to languages.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

public class ChannelCategoryResponse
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

    @Override
    public String toString()
    {
        // String concatenation prints a null status or body as null. The status goes through
        // StatusBean.toString. The body goes through List.toString, which prints each group with
        // Object's default form because BodyBean has no toString of its own.
        return "ChannelCategoryResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * Error code plus message, for example 0 with a success message in the sample.
     */
    public static class StatusBean
    {

        /**
         * err_code : 0
         * err_msg : Languages fetched successfully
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

        @Override
        public String toString()
        {
            // Output looks like StatusBean{err_code=0, err_msg='...'}. A null message prints as
            // null inside the quotes.
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    /**
     * One group of languages under a msg label. There can be several groups, each with its own
     * list.
     */
    public static class BodyBean
    {

        /**
         * msg : All
         */

        private String                msg;
        /**
         * Can be null or empty for a group that lists no languages.
         */
        private List<LanguagesBean>    languages;

        public List<LanguagesBean> getLanguages()
        {
            return languages;
        }

        public String getMsg()
        {
            return msg;
        }

        public void setLanguages(List<LanguagesBean> languages)
        {
            this.languages = languages;
        }

        public void setMsg(String msg)
        {
            this.msg = msg;
        }

        /**
         * One language entry. The sample id L0001 is a string, so keep ids as text rather than
         * parsing them as numbers.
         */
        public static class LanguagesBean
        {

            /**
             * langid : L0001
             * langtitle : Marathi
             * langdetails : All the Marathi language channels
             */

            private String langid;
            private String langtitle;
            private String langdetails;
            private String langlogo;
            /**
             * A second logo string kept separately from langlogo; either one can be null
             * independently.
             */
            private String langlogomob;

            public String getLangdetails()
            {
                return langdetails;
            }

            public String getLangid()
            {
                return langid;
            }

            public String getLanglogo()
            {
                return langlogo;
            }

            public String getLanglogomob()
            {
                return langlogomob;
            }

            public String getLangtitle()
            {
                return langtitle;
            }

            public void setLangdetails(String langdetails)
            {
                this.langdetails = langdetails;
            }

            public void setLangid(String langid)
            {
                this.langid = langid;
            }

            public void setLanglogo(String langlogo)
            {
                this.langlogo = langlogo;
            }

            public void setLanglogomob(String langlogomob)
            {
                this.langlogomob = langlogomob;
            }

            public void setLangtitle(String langtitle)
            {
                this.langtitle = langtitle;
            }

            @Override
            public String toString()
            {
                // Prints all five fields in declaration order, quoted, with unset values shown as
                // null.
                return "LanguagesBean{" +
                        "langid='" + langid + '\'' +
                        ", langtitle='" + langtitle + '\'' +
                        ", langdetails='" + langdetails + '\'' +
                        ", langlogo='" + langlogo + '\'' +
                        ", langlogomob='" + langlogomob + '\'' +
                        '}';
            }
        }
    }
}
