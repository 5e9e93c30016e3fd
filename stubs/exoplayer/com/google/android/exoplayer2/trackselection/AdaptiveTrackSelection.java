package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/* Stand-in for ExoPlayer 2.8's AdaptiveTrackSelection (no registry serves that version): only what this app calls. */
public final class AdaptiveTrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        public final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
