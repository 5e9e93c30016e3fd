package com.google.android.exoplayer2.trackselection;

/* Stand-in for ExoPlayer 2.8's TrackSelectionArray (no registry serves that version): only what this app calls. */
public final class TrackSelectionArray {
}
