package com.google.android.exoplayer2.decoder;

/* Stand-in for ExoPlayer 2.8's DecoderCounters (no registry serves that version): only what this app calls. */
public final class DecoderCounters {
}
