package com.google.android.exoplayer2.trackselection;

/* Stand-in for ExoPlayer 2.8's DefaultTrackSelector (no registry serves that version): only what this app calls. */
public class DefaultTrackSelector {
    public final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
