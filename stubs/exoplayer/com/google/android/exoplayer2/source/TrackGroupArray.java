package com.google.android.exoplayer2.source;

/* Stand-in for ExoPlayer 2.8's TrackGroupArray (no registry serves that version): only what this app calls. */
public final class TrackGroupArray {
}
