package com.google.android.exoplayer2.upstream;

import android.os.Handler;

/* Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter (no registry serves that version): only what this app calls. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    private final Handler eventHandler;
    private final EventListener eventListener;

    public DefaultBandwidthMeter() {
        this(null, null);
    }

    /**
     * Never reports samples, unlike ExoPlayer.
     */
    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
