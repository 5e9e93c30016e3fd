package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.8's LoadControl (no registry serves that version): only what this app calls. */
public interface LoadControl {
    /** Asked by the player while it buffers; the answer says whether to load more. */
    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);
}
