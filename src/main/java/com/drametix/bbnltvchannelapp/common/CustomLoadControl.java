/*
 * Decides whether the player keeps loading from the buffered duration alone, loading while under
 * 30 seconds, and reports each duration it is asked about. The report is posted to the given
 * handler, so the listener runs later on that handler's thread, not inside the decision.
 */
package com.drametix.bbnltvchannelapp.common;

import android.os.Handler;

import com.google.android.exoplayer2.LoadControl;

/**
 * A LoadControl that loads until the buffer holds MAX_BUFFER_US and hands each buffered-duration
 * sample to its listener on the listener's handler.
 */
public class CustomLoadControl implements LoadControl
{
    /**
     * 30,000,000 microseconds, which is 30 seconds.
     */
    public static final long MAX_BUFFER_US = 30000000L;

    public interface EventListener
    {
        void onBufferedDurationSample(long bufferedDurationUs);
    }

    private final EventListener bufferedDurationListener;
    private final Handler eventHandler;

    public CustomLoadControl(EventListener listener, Handler handler)
    {
        bufferedDurationListener = listener;
        eventHandler = handler;
    }

    @Override
    public boolean shouldContinueLoading(final long bufferedDurationUs, float playbackSpeed)
    {
        // Listener and handler are both optional; when either is null no sample is posted, but the
        // loading decision is still made.
        if (bufferedDurationListener != null && eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    bufferedDurationListener.onBufferedDurationSample(bufferedDurationUs);
                }
            });
        }
        // For example 29,900,000 µs buffered gives true and 30,000,000 gives false, so loading
        // stops at exactly 30 seconds.
        return bufferedDurationUs < MAX_BUFFER_US;
    }
}
