package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for ExoPlayer 2.8's SimpleExoPlayer: renders nothing. It keeps its state, listeners and the
   prepared MediaSource, and reports buffering then ready to its listeners on the main looper. */
public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private final DefaultTrackSelector trackSelector;
    private final LoadControl loadControl;
    private VideoRendererEventListener videoDebugListener;
    private AudioRendererEventListener audioDebugListener;
    private MetadataOutput metadataOutput;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer(DefaultTrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setMetadataOutput(MetadataOutput output) {
        metadataOutput = output;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (SimpleExoPlayer.this.mediaSource != null) {
                    // ExoPlayer consults its LoadControl repeatedly while loading; here once, with
                    // nothing buffered, its answer ignored.
                    loadControl.shouldContinueLoading(0, 1f);
                    setState(STATE_READY);
                }
            }
        });
    }

    private void setState(int state) {
        playbackState = state;
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** None: this stand-in reads no video, so no video format is ever selected. */
    public Format getVideoFormat() {
        return null;
    }

    /**
     * Does nothing; ExoPlayer detaches the video output.
     */
    public void clearVideoSurface() {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // No listener hears of this, unlike ExoPlayer, which reports the change through
        // onPlayerStateChanged.
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Only stored: ExoPlayer checks the window index and reports a position discontinuity.
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        // Never advances during playback, unlike ExoPlayer.
        return positionMs;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        // Fixed; ExoPlayer reads it from the timeline.
        return false;
    }

    @Override
    public void release() {
        listeners.clear();
        videoListeners.clear();
        videoDebugListener = null;
        audioDebugListener = null;
        metadataOutput = null;
        mediaSource = null;
        playbackState = STATE_IDLE;
    }
}
