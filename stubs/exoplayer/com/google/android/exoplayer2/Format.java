package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.8's Format (no registry serves that version): only what this app calls. */
public final class Format {
    public static final int NO_VALUE = -1;

    public final int bitrate;

    public Format(int bitrate) {
        this.bitrate = bitrate;
    }
}
