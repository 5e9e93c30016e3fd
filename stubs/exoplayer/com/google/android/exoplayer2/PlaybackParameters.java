package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.8's PlaybackParameters (no registry serves that version): only what this app calls. */
public final class PlaybackParameters {
}
