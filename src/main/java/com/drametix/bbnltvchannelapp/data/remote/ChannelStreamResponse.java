/*
 * Models a stream reply as nested classes: a status with an error code and message, and a list of
 * body entries, each holding a list of streams. Each stream carries its link, its channel
 * identifiers and title, its logo, view count, expiry date, an auth key and value pair, and a list
 * of programme-guide entries. Getters return the stored lists themselves, not copies. Unlike
 * ChannelListResponse's ChannelsBean, none of these classes implements Serializable; AppManager
 * holds a whole reply in a static field through setChannelStreamResponse.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import java.util.List;

/**
 * Reply to stream: a status and one body entry holding the channel's stream with its EPG.
 */
public class ChannelStreamResponse
{

    private StatusBean     status;
    /**
     * Null until set; a caller that reads entries must handle both null and an empty list.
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

    public static class BodyBean
    {

        /**
         * Null until set, like the body list; a body entry may hold more than one stream.
         */
        private List<StreamBean> stream;

        public List<StreamBean> getStream()
        {
            return stream;
        }

        public void setStream(List<StreamBean> stream)
        {
            this.stream = stream;
        }

        public static class StreamBean
        {

            /**
             * Stored as the server sent it; this class neither parses nor checks it.
             */
            private String        streamlink;
            /**
             * channelid and chid, and likewise channelno, are separate fields; nothing here keeps
             * them equal to one another.
             */
            private String        channelid;
            private String        chid;
            private String        channelno;
            private String        chtitle;
            private String        chlogo;
            /**
             * A String, not a number, so any arithmetic on it needs a parse that can fail on empty
             * or non-numeric text.
             */
            private String        viewcount;
            /**
             * Kept as unparsed text; its format isn't fixed by this class.
             */
            private String        expirydate;
            /**
             * authkey and authval are a pair set separately; nothing here requires both to be
             * present.
             */
            private String        authkey;
            private String        authval;
            /**
             * Null until set, and may be empty when a stream has no guide entries.
             */
            private List<EpgBean> epg;

            public String getAuthkey()
            {
                return authkey;
            }

            public String getAuthval()
            {
                return authval;
            }

            public String getChannelid()
            {
                return channelid;
            }

            public String getChannelno()
            {
                return channelno;
            }

            public String getChid()
            {
                return chid;
            }

            public String getChlogo()
            {
                return chlogo;
            }

            public String getChtitle()
            {
                return chtitle;
            }

            /**
             * Returns the stored list, so adding to or removing from it changes this bean.
             */
            public List<EpgBean> getEpg()
            {
                return epg;
            }

            public String getExpirydate()
            {
                return expirydate;
            }

            public String getStreamlink()
            {
                return streamlink;
            }

            public String getViewcount()
            {
                return viewcount;
            }

            public void setAuthkey(String authkey)
            {
                this.authkey = authkey;
            }

            public void setAuthval(String authval)
            {
                this.authval = authval;
            }

            public void setChannelid(String channelid)
            {
                this.channelid = channelid;
            }

            public void setChannelno(String channelno)
            {
                this.channelno = channelno;
            }

            public void setChid(String chid)
            {
                this.chid = chid;
            }

            public void setChlogo(String chlogo)
            {
                this.chlogo = chlogo;
            }

            public void setChtitle(String chtitle)
            {
                this.chtitle = chtitle;
            }

            public void setEpg(List<EpgBean> epg)
            {
                this.epg = epg;
            }

            public void setExpirydate(String expirydate)
            {
                this.expirydate = expirydate;
            }

            public void setStreamlink(String streamlink)
            {
                this.streamlink = streamlink;
            }

            public void setViewcount(String viewcount)
            {
                this.viewcount = viewcount;
            }

            /**
             * One programme-guide entry: a title and description with start and end values.
             */
            public static class EpgBean
            {

                private String title;
                private String description;
                /**
                 * start and end are primitive longs that default to 0 until set; nothing here
                 * requires start to be at or before end.
                 */
                private long   start;
                private long   end;

                public String getDescription()
                {
                    return description;
                }

                public long getEnd()
                {
                    return end;
                }

                public long getStart()
                {
                    return start;
                }

                public String getTitle()
                {
                    return title;
                }

                public void setDescription(String description)
                {
                    this.description = description;
                }

                public void setEnd(long end)
                {
                    this.end = end;
                }

                public void setStart(long start)
                {
                    this.start = start;
                }

                public void setTitle(String title)
                {
                    this.title = title;
                }
            }
        }
    }
}
