/*
 * Receives player callbacks and writes one debug line for each through LogUtil under the tag
 * "EventLogger". Loading changes, state changes and errors are logged as their raw values, with
 * the play-when-ready flag and the state's integer code, and the error's type code and message.
 */
package com.drametix.bbnltvchannelapp.common;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Logs the player's events with LogUtil.
 */
public class EventLogger implements Player.EventListener, AudioRendererEventListener, MetadataOutput
{
    private static final String TAG = "EventLogger";
    private final DefaultTrackSelector trackSelector;

    public EventLogger(DefaultTrackSelector trackSelector)
    {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onLoadingChanged(boolean isLoading)
    {
        LogUtil.Logs(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state)
    {
        // state is the player's integer state code, logged as a number, not a name.
        LogUtil.Logs(TAG, "state [" + playWhenReady + ", " + state + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error)
    {
        // error.type is an integer code; getMessage may be null, which the concatenation prints as
        // "null".
        LogUtil.Logs(TAG, "playerFailed [" + error.type + "] " + error.getMessage());
    }
}
